/**
 * A MIB value: an integer (AsnInteger) or a string of bytes (AsnOctets).
 */
public abstract class AsnObject {
}
