/*
 * Lays a digit string into a pattern by writing one character over each '#' from left to right,
 * and reports how many digits the pattern expects before the check digit.
 */
package net.norrilor.checkdigit.computation;

public class NumberCDFormatter {
    private String pattern;
    private int patternLength = -1;
    
    public NumberCDFormatter(String pattern) {
        this.pattern = pattern;
    }
    
    public String format(String number) {
        StringBuilder builder = new StringBuilder(pattern);
        int j = 0;
        // Stops when either the pattern or the number runs out, so unfilled '#' stay in the result
        // and surplus digits are dropped.
        for (int i = 0; i < builder.length() && j < number.length(); i++) {
            if (builder.charAt(i) == '#') {
                builder.setCharAt(i, number.charAt(j++));
            }
        }
        return builder.toString();
    }

    public String getPattern() {
        return pattern;
    }
    
    /**
     * Starts at -1, so it returns one less than the number of '#': "###.###-#" has 7 and gives 6,
     * the width without the check digit.
     */
    public int getLength() {
        if (patternLength == -1) {
            for (char ch : pattern.toCharArray()) {
                if (ch == '#')
                    patternLength++;
            }
        }
        return this.patternLength;
    }
    
    @Override
    public String toString() {
        return pattern;
    }
}
