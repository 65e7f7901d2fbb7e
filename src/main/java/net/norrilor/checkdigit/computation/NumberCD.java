/*
 * Holds a digit string and a check digit derived from it, and builds neighbouring numbers of the
 * same width. Both value constructors normalise the digits and then call computeControlDigit,
 * while the copy constructor takes both strings as they are. getIncreased and getDecreased go
 * through the long constructor, so their results keep the original width.
 */
package net.norrilor.checkdigit.computation;

import java.text.DecimalFormat;

/**
 * Representation of the number with check digit.
 *
 */
public class NumberCD {

    private String number;
    private String controlDigit;

    /**
     * Left-pads with zeros to exactly digits characters, so 42 with 4 digits gives "0042"; higher
     * digits beyond that count are dropped, and a value below zero wraps round, so -1 gives "9999".
     */
    public NumberCD(long number, int digits) {
        DecimalFormat format = new DecimalFormat("0");
        format.setMaximumIntegerDigits(digits);
        format.setMinimumIntegerDigits(digits);
        this.number = format.format(Math.floorMod(number, (long) Math.pow(10, digits)));
        this.computeControlDigit();
    }

    /**
     * Keeps only characters Character.isDigit accepts, so "12-34 5" becomes "12345"; with no
     * digits the number is empty and the check digit is 0.
     */
    public NumberCD(String number) {
        StringBuilder builder = new StringBuilder();
        for (char ch : number.toCharArray()) {
            if (Character.isDigit(ch)) {
                builder.append(ch);
            }
        }
        this.number = builder.toString();
        this.computeControlDigit();
    }

    public NumberCD(NumberCD number) {
        this.number = number.getNumber();
        this.controlDigit = number.getControlDigit();
    }

    /**
     * Needs a non-empty number that fits in a long; the width is kept, so "999" increased by 1
     * wraps to "000".
     */
    public NumberCD getDecreased(int d) {
        long n = Long.parseLong(this.number);
        return new NumberCD(n - d, this.number.length());
    }

    public NumberCD getIncreased(int d) {
        long n = Long.parseLong(this.number);
        return new NumberCD(n + d, this.number.length());
    }

    /**
     * Weights the digits 2, 1, 2, ... from the right, adds the digit sums of the products, and
     * takes the gap up to the next multiple of ten: "42" gives 2*2=4 plus 4*1=4, a sum of 8 and
     * check digit 2, while a sum of 10 gives 0.
     */
    public void computeControlDigit() {
        String reversed = new StringBuilder(this.number).reverse().toString();
        int weight = 2;
        int sum = 0;
        for (char ch : reversed.toCharArray()) {
            int dv = Character.digit(ch, 10);
            dv *= weight;
            sum += this.getDigitSum(dv);
            weight = weight == 2 ? 1 : 2;
        }
        int control = ((sum + 9) / 10 * 10) - sum;
        this.controlDigit = Integer.toString(control);
    }

    private int getDigitSum(int number) {
        int sum = 0;
        for (char ch : Integer.toString(number).toCharArray()) {
            sum += Character.digit(ch, 10);
        }
        return sum;
    }

    public String getNumber() {
        return number;
    }

    public String getNumberWithControlDigit() {
        return number + this.controlDigit;
    }

    public String getControlDigit() {
        return controlDigit;
    }
}
