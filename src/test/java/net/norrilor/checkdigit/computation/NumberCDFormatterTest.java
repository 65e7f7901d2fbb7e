/*
 * Checks that NumberCDFormatter puts digits into the '#' marks of its pattern in order, and that
 * its length counts every mark but the last.
 */
package net.norrilor.checkdigit.computation;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class NumberCDFormatterTest {

    private final NumberCDFormatter formatter = new NumberCDFormatter("###.###-#");

    @Test
    public void fillsTheMarksInOrder() {
        assertEquals("123.456-7", formatter.format("1234567"));
        assertEquals("123.456-7", formatter.format("123456789"));
        // Too few digits leave the remaining marks unchanged.
        assertEquals("12#.###-#", formatter.format("12"));
    }

    @Test
    public void lengthIsTheMarkCountMinusOne() {
        assertEquals(6, formatter.getLength());
        assertEquals(11, new NumberCDFormatter("## ## ### # ###-#").getLength());
    }
}
