package functions;

import functional.FunctionType;

/**
 * Three-argument function whose result type R is the FunctionType parameter.
 */
public interface TriFunction<P1, P2, P3, R> extends FunctionType<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
