/**
 * A key-value pair. The value is only returned for a matching key.
 */
public final class NamedValue {
	private final Object value;
	private final String key;

	public NamedValue(final Object value, final String name) {
		this.key = name;
		this.value = value;
	}

	public Object getValueFor(final String name) {
		if (key.equals(name)) {
			return value;
		} else {
			return null;
		}
	}

}
