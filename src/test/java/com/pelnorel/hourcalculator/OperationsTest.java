/*
 * Exercises Operations directly, with no screen, by feeding digits to input and operation names to
 * calculs, then reading its public result, entry and history strings.
 */
package com.pelnorel.hourcalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

//Rules of Operations that the keys rest on
public class OperationsTest {

    private final Operations operations = new Operations();

    private void enter(int... digits) {
        for (int digit : digits) {
            operations.input(digit);
        }
    }

    @Test
    public void entryStopsAtSixDigits() {
        // The seventh digit is ignored, so the entry stays at 1234:56.
        enter(1, 2, 3, 4, 5, 6, 7);
        assertEquals("1234:56", operations._entree);
    }

    @Test
    public void subtractionBelowZeroIsRefused() {
        enter(1, 0);
        operations.calculs("Moins");
        enter(2, 0);
        // 0:10 - 0:20 would go below zero, so the result stays 0:10 and the entry is reset.
        operations.calculs("Egal");
        assertEquals("0:10", operations._resultat);
        assertEquals("0:00", operations._entree);
        assertEquals("0:00 + 0:10= 0:10\nNot allowed subtraction .\n", operations._historique);
    }

    @Test
    public void plusAfterMinusAppliesTheSubtraction() {
        enter(2, 0, 0);
        operations.calculs("Moins");
        enter(3, 0);
        operations.calculs("Plus");
        enter(1, 5);
        operations.calculs("Egal");
        assertEquals("1:45", operations._resultat);
    }

    @Test
    public void unexpectedOperationIsReported() {
        // An unknown operation name adds an error line to the history.
        operations.calculs("Fois");
        assertEquals("Error: Unexpected Opération\n", operations._historique);
    }
}
