package b2;

public interface c_2 extends java.util.function.Consumer {
}
