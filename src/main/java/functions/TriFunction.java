package functions;

import kotlin.Function;

/**
 * Three-argument function whose result type R is the kotlin Function parameter.
 */
public interface TriFunction<P1, P2, P3, R> extends Function<R> {
    R apply(P1 p1, P2 p2, P3 p3);
}
