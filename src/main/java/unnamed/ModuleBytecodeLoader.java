/*
 * Supplies QuickJS module bytecode: sources that start with //bb are base64-decoded from after
 * that marker and repacked, others are compiled from source by the provider's context, and module
 * names are resolved through DialogHelper.
 */
package unnamed;

import android.util.Base64;

import com.whl.quickjs.wrapper.QuickJSContext;

public final class ModuleBytecodeLoader extends QuickJSContext.BytecodeModuleLoader {
    public final ScriptSourceProvider scriptSource;

    public ModuleBytecodeLoader(ScriptSourceProvider scriptSource) {
        this.scriptSource = scriptSource;
    }

    @Override
    public final byte[] getModuleBytecode(String moduleName) {
        String script = ScriptSourceHolder.INSTANCE.readSource(moduleName);
        if (script.startsWith("//bb")) {
            // Precompiled module: base64 payload follows the "//bb" marker
            byte[] oldBytes = Base64.decode(script.substring(4), Base64.DEFAULT);
            // The result is four bytes shorter, with byte 0 set to 1 and the decoded bytes from
            // index 5 onward after it; a 100-byte payload gives 96 bytes, copying indices 5..99 to
            // 1..95.
            byte[] newBytes = new byte[oldBytes.length - 4];
            newBytes[0] = 1;
            System.arraycopy(oldBytes, 5, newBytes, 1, oldBytes.length - 5);
            return newBytes;
        }
        return scriptSource.context.compileModule(script, moduleName);
    }

    @Override
    public final String moduleNormalizeName(String currentModule, String relativeName) {
        return DialogHelper.normalizeName(currentModule, relativeName);
    }
}
