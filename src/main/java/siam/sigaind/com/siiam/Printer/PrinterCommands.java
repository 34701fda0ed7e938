package siam.sigaind.com.siiam.Printer;

/**
 * ESC/POS commands for the Bluetooth receipt printers.
 */
public class PrinterCommands {

    /**
     * ESC J 64: prints the buffer and feeds the paper 64 dots.
     */
    public static final byte[] ESC_ENTER = new byte[]{0x1B, 0x4A, 0x40};

    /**
     * ESC * 33: bit image in 24-dot double density; followed by the column count (nL nH) and
     * three bytes a column.
     */
    public static final byte[] SELECT_BIT_IMAGE_MODE = new byte[]{0x1B, 0x2A, 33};

    /**
     * ESC 3 24: line spacing of 24 dots, so 24-dot image bands print without gaps.
     */
    public static final byte[] SET_LINE_SPACING_24 = new byte[]{0x1B, 0x33, 24};

    /**
     * ESC 2: default line spacing.
     */
    public static final byte[] SET_LINE_SPACING_DEFAULT = new byte[]{0x1B, 0x32};

    /**
     * LF: prints the buffer and feeds one line.
     */
    public static final byte[] FEED_LINE = new byte[]{0x0A};
}
