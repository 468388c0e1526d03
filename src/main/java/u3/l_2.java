package u3;

public final class l_2 {
}
