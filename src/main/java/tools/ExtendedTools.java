package tools;

/**
 * Extended printer tools.
 */
public interface ExtendedTools {
}
