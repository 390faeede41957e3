package org.datacontract.schemas._2004._07.system_data;

/**
 * Stand-in for the string decoder that the generated code calls: it hands its argument back
 * as it is and decodes nothing.
 */
public class SystemDataStrings {

    /**
     * Returns value unchanged, so a null argument yields null.
     */
    public static String decode(String value) {
        return value;
    }
}
