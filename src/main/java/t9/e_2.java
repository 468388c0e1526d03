package t9;

public interface e_2 extends com.google.android.gms.tasks.Continuation {
}
