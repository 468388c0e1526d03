package r2;

public class w_2 {
}
