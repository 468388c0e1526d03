package q7;

public record v_2(Object serializationClass, Object objectIdentifier) {
}
