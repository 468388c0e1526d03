/*
 * Robolectric tests for fragment bookkeeping, activity-result routing, emoji metadata tables,
 * style info and WebView boundary proxies, each checked through the fields and methods of the
 * objects it builds. Fragment tests register FragmentStateManagers in a store and look fragments
 * up by their who id, including through a child fragment manager. The remaining tests build inputs
 * by hand and compare the derived arrays, trie nodes and proxy results with worked values.
 */
package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import app.emoji.MetadataList;
import app.emoji.MetadataNode;
import app.font.StyleInfo;
import app.fragment.FragmentItem;
import app.fragment.FragmentManagerViewModel;
import app.fragment.FragmentRegistry;
import app.fragment.FragmentStateManager;
import app.fragment.LaunchRecord;
import app.result.ActivityOutcome;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import java.lang.reflect.InvocationHandler;
import java.util.List;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    @Test
    public void fragmentStore() {
        TaggedHolder s = new TaggedHolder(6);
        FragmentItem a = new FragmentItem(), b = new FragmentItem(), child = new FragmentItem();
        assertEquals(List.of(), s.getAddedFragments());
        s.addFragment(a);
        assertTrue(a.added);
        // Kept from before b is added; it still equals [a] afterwards, so getAddedFragments
        // returns a snapshot rather than a live view.
        List added = s.getAddedFragments();
        s.addFragment(b);
        assertEquals(List.of(a), added);
        // Adding a fragment that is already in the store throws.
        assertThrows(IllegalStateException.class, () -> s.addFragment(a));
        FragmentStateManager ma = new FragmentStateManager(a), mb = new FragmentStateManager(b);
        s.addActiveFragment(ma);
        s.addActiveFragment(mb);
        // child is registered in a's child fragment manager, not in s, so finding it from s needs
        // the deep lookup.
        a.childFragmentManager.store.addActiveFragment(new FragmentStateManager(child));
        assertSame(a, s.findActiveFragment(a.who));
        assertSame(child, s.findFragmentDeep(child.who));
        assertNull(s.findFragmentDeep("none"));
        Bundle bundle = new Bundle();
        // putOrRemoveBundle returns the previous value: null on the first put, and the bundle when
        // passing null removes it.
        assertNull(s.putOrRemoveBundle("k", bundle));
        assertSame(bundle, s.putOrRemoveBundle("k", null));
    }

    @Test
    public void removedFragmentLeavesNullSlotAndRetainedHandoff() {
        TaggedHolder s = new TaggedHolder(6);
        FragmentManagerViewModel retained = new FragmentManagerViewModel();
        s.fourth = retained;
        FragmentItem a = new FragmentItem(), b = new FragmentItem();
        FragmentStateManager ma = new FragmentStateManager(a), mb = new FragmentStateManager(b);
        s.addActiveFragment(ma);
        s.addActiveFragment(mb);
        b.retainInstance = true;
        retained.retainedFragments.put(b.who, b);
        // A fresh manager wrapping a does not remove a; only the registered manager mb removes its
        // fragment below.
        s.removeActiveFragment(new FragmentStateManager(a));
        assertSame(a, s.findActiveFragment(a.who));
        // b is retained, so removing it also clears it from the view model set in fourth.
        s.removeActiveFragment(mb);
        assertTrue(retained.retainedFragments.isEmpty());
        assertNull(s.findActiveFragment(b.who));
        assertEquals(List.of(ma), s.getActiveFragmentList());
        // The removed slot stays as null in the full list, giving two entries, until
        // removeNullEntries drops it.
        assertEquals(2, s.getAllFragments().size());
        assertTrue(s.getAllFragments().contains(null));
        s.removeNullEntries();
        assertEquals(List.of(a), s.getAllFragments());
    }

    @Test
    public void activityResultGoesToLaunchingFragment() {
        FragmentRegistry fm = new FragmentRegistry();
        FragmentItem f = new FragmentItem(), child = new FragmentItem();
        fm.store.addActiveFragment(new FragmentStateManager(f));
        f.childFragmentManager.store.addActiveFragment(new FragmentStateManager(child));
        // Queued in order: child's launch with request code 7 first, then one for a who id that
        // has no fragment.
        fm.pendingLaunches.add(new LaunchRecord(child.who, 7));
        fm.pendingLaunches.add(new LaunchRecord("gone", 8));
        ObjectAdapter o = new ObjectAdapter(fm);
        Intent data = new Intent("x");
        o.onActivityResult(new ActivityOutcome(-1, data));
        assertEquals(7, child.requestCode);
        assertEquals(-1, child.resultCode);
        assertSame(data, child.data);
        // These later results do not reach child, whose result code stays -1, and the parent f
        // never gets a request code.
        o.onActivityResult(new ActivityOutcome(1, null));
        o.onActivityResult(new ActivityOutcome(2, null));
        assertTrue(fm.pendingLaunches.isEmpty());
        assertEquals(-1, child.resultCode);
        assertEquals(0, f.requestCode);
    }

    @Test
    public void glyphTableAndTrie() {
        // ids[i] pairs with sequence i: glyph 0xF0000 for {0x1F600} and glyph 'a' for {0x1F1EB,
        // 0x1F1F7}.
        TaggedHolder h = new TaggedHolder(null, new MetadataList(new int[] {0xF0000, 'a'}, new int[][] {{0x1F600}, {0x1F1EB, 0x1F1F7}}));
        // second holds the ids as UTF-16 chars plus a trailing NUL; 0xF0000 takes a surrogate
        // pair, so the array is four chars long.
        assertEquals(new String(Character.toChars(0xF0000)) + "a\0", new String((char[]) h.second));
        MetadataNode flag = ((MetadataNode) h.third).get(0x1F1EB);
        // The first code point of a two-point sequence leads to a node with no glyph; the glyph
        // sits one level deeper.
        assertNull(flag.glyph);
        assertEquals('a', flag.get(0x1F1F7).glyph.getId());
        assertEquals(0xF0000, ((MetadataNode) h.third).get(0x1F600).glyph.getId());
        // An empty code-point sequence is rejected.
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(null, new MetadataList(new int[] {1}, new int[][] {{}})));
    }

    @Test
    public void styleInfo() {
        StyleInfo s = new StyleInfo();
        s.index = 3;
        s.flag = true;
        ObjectAdapter o = new ObjectAdapter(s);
        assertEquals(3, o.getIndex(s));
        assertTrue(o.isFlagSet(s));
    }

    @Test
    public void webViewBoundaryProxies() {
        // Each proxy call returns the method name followed by the first argument, or just the name
        // when there are no arguments.
        InvocationHandler h = (p, m, args) -> m.getName() + (args == null ? "" : args[0]);
        ObjectAdapter o = new ObjectAdapter(new WebViewProviderFactoryBoundaryInterface() {
            public String[] getSupportedFeatures() {
                return new String[] {"A", "B"};
            }

            public InvocationHandler getStatics() {
                return h;
            }

            public InvocationHandler getWebkitToCompatConverter() {
                return h;
            }
        });
        assertArrayEquals(new String[] {"A", "B"}, o.getSupportedFeatures2());
        assertEquals("getVariationsHeader", o.getStatics().getVariationsHeader());
        // convertSettings("s") gives "convertSettings" plus "s", hence the doubled s.
        assertEquals("convertSettingss", o.getWebkitToCompatConverter().convertSettings("s"));
    }
}
