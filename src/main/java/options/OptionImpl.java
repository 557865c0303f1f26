/*
 * Value type behind Options.Option. It holds a required id and value class plus an optional token,
 * and it derives equality, hashing and its text form from those three fields.
 */
package options;

final class OptionImpl<T> extends Options.Option<T> {
    private final String id;
    private final Class<T> valueClass;
    private final Object token;

    /**
     * Rejects a null id or valueClass with NullPointerException. A null token is allowed and
     * counts as equal only to another null token.
     */
    OptionImpl(String id, Class<T> valueClass, Object token) {
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (valueClass == null) {
            throw new NullPointerException("Null valueClass");
        }
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override // options.Options.Option
    public String getId() {
        return this.id;
    }

    @Override // options.Options.Option
    public Object getToken() {
        return this.token;
    }

    @Override // options.Options.Option
    public Class<T> getValueClass() {
        return this.valueClass;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any Option, not only OptionImpl, through its getters, so equality holds
        // across implementations that report the same three fields.
        if (o instanceof Options.Option) {
            Options.Option<?> that = (Options.Option) o;
            return this.id.equals(that.getId()) && this.valueClass.equals(that.getValueClass()) && ((this.token == null ? that.getToken() == null : this.token.equals(that.getToken())));
        }
        return false;
    }

    public int hashCode() {
        // Mixes the three field hashes with the constant 1000003 (XOR, multiply, XOR), and a null
        // token contributes 0. Because hashing uses the same fields that equals compares, equal
        // options hash alike.
        int h = ((((this.id.hashCode() ^ 1000003) * 1000003) ^ this.valueClass.hashCode()) * 1000003) ^ (this.token == null ? 0 : this.token.hashCode());
        return h;
    }

    public String toString() {
        return "Option{id=" + this.id + ", valueClass=" + this.valueClass + ", token=" + this.token + "}";
    }
}
