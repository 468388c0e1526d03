package wa;

public interface x_2 {
}
