package util.function;

public interface TriFunction<P1, P2, P3, R> extends x4.c_2<R> {
}
