// Stand-in for quickjs-wrapper's QuickJSContext (com.whl.quickjs, not served): a script context
// with a global object and a module loader. No JavaScript engine is served, so compiling keeps
// the module source as its "bytecode" and running a script throws QuickJSException.
package com.whl.quickjs.wrapper;

import java.nio.charset.StandardCharsets;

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

    private final QuickJSObject globalObject;
    private ModuleLoader moduleLoader;
    private boolean destroyed;

    protected QuickJSContext() {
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

    public ModuleLoader getModuleLoader() {
        return moduleLoader;
    }

    /** The module's compiled form; without an engine this is the module source in UTF-8. */
    public byte[] compileModule(String source, String moduleName) {
        checkAlive();
        if (source == null) {
            throw new QuickJSException("Module " + moduleName + " has no source");
        }
        return source.getBytes(StandardCharsets.UTF_8);
    }

    public byte[] compile(String source) {
        return compileModule(source, "");
    }

    public Object evaluate(String script) {
        return evaluate(script, "");
    }

    public Object evaluate(String script, String fileName) {
        checkAlive();
        throw new QuickJSException("No JavaScript engine is available to run " + fileName);
    }

    public Object evaluateModule(String script, String moduleName) {
        return evaluate(script, moduleName);
    }

    public Object execute(byte[] bytecode) {
        checkAlive();
        throw new QuickJSException("No JavaScript engine is available to run compiled code");
    }

    public void destroy() {
        globalObject.release();
        destroyed = true;
    }

    private void checkAlive() {
        if (destroyed) {
            throw new QuickJSException("The QuickJS context was destroyed");
        }
    }
}
