package ru.fendelia.services.dataexchange._2014._03;

/**
 * Stand-in for the string decoder that the generated code calls: it hands its argument back
 * as it is and decodes nothing.
 */
public class UploadStrings {

    /**
     * Returns value unchanged, including null. Nothing is decoded.
     */
    public static String decode(String value) {
        return value;
    }
}
