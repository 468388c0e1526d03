package q7;

public record w_2(Object keyClass, Object serializationClass) {
}
