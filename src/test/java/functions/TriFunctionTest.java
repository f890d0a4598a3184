/*
 * Checks that TriFunction.apply passes its three arguments through, in order, to the lambda.
 */
package functions;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TriFunctionTest {
    @Test
    public void appliesThreeArguments() {
        // apply(1, "a", '-') gives "a" + '-' + 1, which is "a-1".
        TriFunction<Integer, String, Character, String> join = (n, s, c) -> s + c + n;
        assertEquals("a-1", join.apply(1, "a", '-'));
    }
}
