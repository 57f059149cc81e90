/*
 * Holds SQL text together with its bound arguments; getArgs turns them into strings.
 */
package unnamed;

/**
 * A query with its SQL text and the number of arguments it takes.
 */
public final class SimpleQuery {
    public final String sql;
    public final int argCount;
    public final Object[] args;

    public SimpleQuery(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
        // When only a count is given, args is empty, so getArgs returns an empty array whatever
        // argCount says.
        this.args = new Object[0];
    }

    public SimpleQuery(String sql, Object[] args) {
        this.sql = sql;
        this.args = args == null ? new Object[0] : args;
        this.argCount = this.args.length;
    }

    public String[] getArgs() {
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            out[i] = args[i] == null ? null : String.valueOf(args[i]);
        }
        return out;
    }
}
