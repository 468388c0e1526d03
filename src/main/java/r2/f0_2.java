package r2;

public class f0_2 {
}
