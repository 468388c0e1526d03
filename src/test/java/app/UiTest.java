package app;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import app.font.StyleInfo;
import app.fragment.FragmentRegistry;
import app.fragment.LaunchRecord;
import app.result.ActivityOutcome;
import app.state.TaggedHolder;
import app.util.ObjectAdapter;
import java.lang.reflect.InvocationHandler;
import java.util.List;
import l1.u_2;
import m1.b_2;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import q1.a1_2;
import q1.c0_2;
import q1.w0_2;

@RunWith(RobolectricTestRunner.class)
public class UiTest {
    @Test
    public void fragmentStore() {
        TaggedHolder s = new TaggedHolder(6);
        c0_2 a = new c0_2(), b = new c0_2(), child = new c0_2();
        assertEquals(List.of(), s.getAddedFragments());
        s.addFragment(a);
        assertTrue(a.f0);
        List added = s.getAddedFragments();
        s.addFragment(b);
        assertEquals(List.of(a), added);
        assertThrows(IllegalStateException.class, () -> s.addFragment(a));
        a1_2 ma = new a1_2(a), mb = new a1_2(b);
        s.addActiveFragment(ma);
        s.addActiveFragment(mb);
        a.p0.c.addActiveFragment(new a1_2(child));
        assertSame(a, s.findActiveFragment(a.e));
        assertSame(child, s.findFragmentDeep(child.e));
        assertNull(s.findFragmentDeep("none"));
        Bundle bundle = new Bundle();
        assertNull(s.putOrRemoveBundle("k", bundle));
        assertSame(bundle, s.putOrRemoveBundle("k", null));
    }

    @Test
    public void removedFragmentLeavesNullSlotAndRetainedHandoff() {
        TaggedHolder s = new TaggedHolder(6);
        w0_2 retained = new w0_2();
        s.fourth = retained;
        c0_2 a = new c0_2(), b = new c0_2();
        a1_2 ma = new a1_2(a), mb = new a1_2(b);
        s.addActiveFragment(ma);
        s.addActiveFragment(mb);
        b.w0 = true;
        retained.a.put(b.e, b);
        s.removeActiveFragment(new a1_2(a));
        assertSame(a, s.findActiveFragment(a.e));
        s.removeActiveFragment(mb);
        assertTrue(retained.a.isEmpty());
        assertNull(s.findActiveFragment(b.e));
        assertEquals(List.of(ma), s.getActiveFragmentList());
        assertEquals(2, s.getAllFragments().size());
        assertTrue(s.getAllFragments().contains(null));
        s.removeNullEntries();
        assertEquals(List.of(a), s.getAllFragments());
    }

    @Test
    public void activityResultGoesToLaunchingFragment() {
        FragmentRegistry fm = new FragmentRegistry();
        c0_2 f = new c0_2(), child = new c0_2();
        fm.store.addActiveFragment(new a1_2(f));
        f.p0.c.addActiveFragment(new a1_2(child));
        fm.pendingLaunches.add(new LaunchRecord(child.e, 7));
        fm.pendingLaunches.add(new LaunchRecord("gone", 8));
        ObjectAdapter o = new ObjectAdapter(fm);
        Intent data = new Intent("x");
        o.onActivityResult(new ActivityOutcome(-1, data));
        assertEquals(7, child.requestCode);
        assertEquals(-1, child.resultCode);
        assertSame(data, child.data);
        o.onActivityResult(new ActivityOutcome(1, null));
        o.onActivityResult(new ActivityOutcome(2, null));
        assertTrue(fm.pendingLaunches.isEmpty());
        assertEquals(-1, child.resultCode);
        assertEquals(0, f.requestCode);
    }

    @Test
    public void glyphTableAndTrie() {
        TaggedHolder h = new TaggedHolder(null, new b_2(new int[] {0xF0000, 'a'}, new int[][] {{0x1F600}, {0x1F1EB, 0x1F1F7}}));
        assertEquals(new String(Character.toChars(0xF0000)) + "a\0", new String((char[]) h.second));
        u_2 flag = ((u_2) h.third).get(0x1F1EB);
        assertNull(flag.glyph);
        assertEquals('a', flag.get(0x1F1F7).glyph.c());
        assertEquals(0xF0000, ((u_2) h.third).get(0x1F600).glyph.c());
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(null, new b_2(new int[] {1}, new int[][] {{}})));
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
        assertEquals("convertSettingss", o.getWebkitToCompatConverter().convertSettings("s"));
    }
}
