package util.function;

public interface BiFunction<P1, P2, R> extends x4.c_2<R> {
    R apply(P1 value1, P2 value2);
}
