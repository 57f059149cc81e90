// Stand-in for quickjs-wrapper's QuickJSContext (com.whl.quickjs, not served): a script context
// with a global object and a module loader, handing the running of scripts on to Mozilla Rhino.
// Rhino has no ES modules, so a module's import and export lines are turned into calls on a small
// module table before it runs. A module's "compiled form" here is its source in UTF-8; QuickJS's
// own bytecode can't run on Rhino and is refused.
package com.whl.quickjs.wrapper;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.ScriptRuntime;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QuickJSContext {

    /** Supplies the modules a script imports. */
    public abstract static class ModuleLoader {
        public abstract boolean isBytecodeMode();

        public abstract String moduleNormalizeName(String baseModuleName, String moduleName);
    }

    /** A module loader that hands over compiled modules. */
    public abstract static class BytecodeModuleLoader extends ModuleLoader {
        @Override
        public final boolean isBytecodeMode() {
            return true;
        }

        public abstract byte[] getModuleBytecode(String moduleName);
    }

    /**
     * QuickJS parses the full ES module grammar. Here only these pattern-matched forms at the
     * start of a line are rewritten: imports, export lists, exported declarations and export
     * default. Any other module syntax reaches Rhino unchanged.
     */
    private static final Pattern IMPORT = Pattern.compile(
            "(?m)^[ \\t]*import\\s+(?:([\\w$]+)\\s*,?\\s*)?(?:\\*\\s*as\\s+([\\w$]+)|\\{([^}]*)\\})?\\s*(?:from\\s*)?[\"']([^\"']+)[\"'][ \\t]*;?");
    private static final Pattern EXPORT_DECLARATION = Pattern.compile(
            "(?m)^([ \\t]*)export\\s+((?:async\\s+)?function\\s*\\*?\\s*|class\\s+|(?:const|let|var)\\s+)([\\w$]+)");
    private static final Pattern EXPORT_LIST = Pattern.compile("(?m)^[ \\t]*export\\s*\\{([^}]*)\\}[ \\t]*;?");
    private static final Pattern EXPORT_DEFAULT = Pattern.compile("(?m)^([ \\t]*)export\\s+default\\s+");

    private final QuickJSObject globalObject;
    private final ScriptableObject scope;
    private final Map<String, Object> modules = new HashMap<>();
    private ModuleLoader moduleLoader;
    private boolean destroyed;

    protected QuickJSContext() {
        Context cx = enter();
        try {
            this.scope = cx.initStandardObjects();
        } finally {
            Context.exit();
        }
        this.globalObject = new QuickJSObject(this);
    }

    public static QuickJSContext create() {
        return new QuickJSContext();
    }

    public QuickJSObject getGlobalObject() {
        checkAlive();
        return globalObject;
    }

    public void setModuleLoader(ModuleLoader moduleLoader) {
        this.moduleLoader = moduleLoader;
    }

    /** The module's compiled form: its source in UTF-8, which Rhino compiles when it is run. */
    public byte[] compileModule(String source, String moduleName) {
        checkAlive();
        if (source == null) {
            throw new QuickJSException("Module " + moduleName + " has no source");
        }
        return source.getBytes(StandardCharsets.UTF_8);
    }

    public synchronized Object evaluate(String script, String fileName) {
        return run(cx -> toJava(cx.evaluateString(scope, script, fileName, 1, null)));
    }

    /** Runs a module and its imports; gives its exports. */
    public synchronized Object evaluateModule(String script, String moduleName) {
        return run(cx -> runModule(cx, script, moduleName));
    }

    /** Does the work in an entered Rhino context that sees the global object's properties. */
    private Object run(java.util.function.Function<Context, Object> work) {
        checkAlive();
        Context cx = enter();
        try {
            publishGlobals();
            return work.apply(cx);
        } catch (RhinoException e) {
            throw new QuickJSException(e.getMessage(), e);
        } finally {
            Context.exit();
        }
    }

    public void destroy() {
        globalObject.release();
        modules.clear();
        destroyed = true;
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setInterpretedMode(true);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /** Puts the global object's properties into the script scope, Java functions as JS functions. */
    private void publishGlobals() {
        for (Map.Entry<String, Object> entry : globalObject.getProperties().entrySet()) {
            Object value = entry.getValue();
            if (value instanceof JSCallFunction) {
                JSCallFunction function = (JSCallFunction) value;
                value = new BaseFunction() {
                    @Override
                    public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                        Object[] javaArgs = new Object[args.length];
                        for (int i = 0; i < args.length; i++) {
                            javaArgs[i] = toJava(args[i]);
                        }
                        try {
                            return Context.javaToJS(function.call(javaArgs), scope);
                        } catch (RuntimeException e) {
                            // A Java error becomes a JS Error, which the script's own try/catch can catch.
                            throw ScriptRuntime.constructError("Error", e.getMessage());
                        }
                    }
                };
            } else {
                value = Context.javaToJS(value, scope);
            }
            ScriptableObject.putProperty(scope, entry.getKey(), value);
        }
    }

    private Object runModule(Context cx, String source, String moduleName) {
        StringBuilder tail = new StringBuilder();
        String script = IMPORT.matcher(source).replaceAll(m -> {
            String module = "__m" + m.start();
            StringBuilder line = new StringBuilder("var ").append(module).append(" = __import(")
                    .append(quote(m.group(4))).append(");");
            if (m.group(1) != null) {
                line.append(" var ").append(m.group(1)).append(" = ").append(module).append("['default'];");
            }
            if (m.group(2) != null) {
                line.append(" var ").append(m.group(2)).append(" = ").append(module).append(';');
            }
            for (String[] name : names(m.group(3))) {
                line.append(" var ").append(name[1]).append(" = ").append(module).append('[').append(quote(name[0])).append("];");
            }
            return Matcher.quoteReplacement(line.toString());
        });
        script = EXPORT_LIST.matcher(script).replaceAll(m -> {
            StringBuilder line = new StringBuilder();
            for (String[] name : names(m.group(1))) {
                line.append("__exports[").append(quote(name[1])).append("] = ").append(name[0]).append("; ");
            }
            return Matcher.quoteReplacement(line.toString());
        });
        script = EXPORT_DECLARATION.matcher(script).replaceAll(m -> {
            tail.append("\n__exports[").append(quote(m.group(3))).append("] = ").append(m.group(3)).append(';');
            return Matcher.quoteReplacement(m.group(1) + m.group(2) + m.group(3));
        });
        script = EXPORT_DEFAULT.matcher(script).replaceAll("$1__exports['default'] = ");
        Function wrapper = cx.compileFunction(scope, "function(__exports, __import) {\n" + script + tail
                + "\nreturn __exports;\n}", moduleName, 0, null);
        Scriptable exports = cx.newObject(scope);
        BaseFunction importer = new BaseFunction() {
            @Override
            public Object call(Context cx, Scriptable scope, Scriptable thisObj, Object[] args) {
                return importModule(cx, moduleName, Context.toString(args[0]));
            }
        };
        return wrapper.call(cx, scope, scope, new Object[]{exports, importer});
    }

    /** Loads an imported module once, through the module loader. */
    private Object importModule(Context cx, String baseName, String name) {
        String normalized = moduleLoader == null ? name : moduleLoader.moduleNormalizeName(baseName, name);
        Object cached = modules.get(normalized);
        if (cached != null) {
            return cached;
        }
        // Only a BytecodeModuleLoader can supply modules in this stub, and any other loader fails
        // the import. The library can also take modules given as source text through a
        // non-bytecode loader.
        if (!(moduleLoader instanceof BytecodeModuleLoader)) {
            throw new QuickJSException("No module loader for " + normalized);
        }
        byte[] code = ((BytecodeModuleLoader) moduleLoader).getModuleBytecode(normalized);
        if (code.length > 0 && code[0] == 1) {
            throw new QuickJSException("Module " + normalized + " is QuickJS bytecode, which can't run here");
        }
        Object exports = runModule(cx, new String(code, StandardCharsets.UTF_8), normalized);
        modules.put(normalized, exports);
        return exports;
    }

    /** "a, b as c" as {{"a", "a"}, {"b", "c"}}. */
    private static String[][] names(String list) {
        if (list == null || list.trim().isEmpty()) {
            return new String[0][];
        }
        String[] parts = list.split(",");
        String[][] names = new String[parts.length][];
        for (int i = 0; i < parts.length; i++) {
            String[] pair = parts[i].trim().split("\\s+as\\s+");
            names[i] = new String[]{pair[0], pair.length > 1 ? pair[1] : pair[0]};
        }
        return names;
    }

    private static String quote(String text) {
        return "'" + text.replace("\\", "\\\\").replace("'", "\\'") + "'";
    }

    /**
     * Only strings, wrapped Java objects and undefined are converted. JS objects, arrays and
     * functions come back as Rhino's own scriptable objects rather than the library's
     * JSObject-style wrappers.
     */
    private static Object toJava(Object value) {
        if (value == null || value instanceof Undefined) {
            return null;
        }
        if (value instanceof CharSequence) {
            return value.toString();
        }
        if (value instanceof Wrapper) {
            return ((Wrapper) value).unwrap();
        }
        return value;
    }

    private void checkAlive() {
        if (destroyed) {
            throw new QuickJSException("The QuickJS context was destroyed");
        }
    }
}
