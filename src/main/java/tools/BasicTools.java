package tools;

/**
 * Basic printer tools; a printer's tool operations are declared by the interfaces that extend it.
 */
public interface BasicTools {
}
