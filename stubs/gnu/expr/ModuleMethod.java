// Stand-in for gnu.expr.ModuleMethod of the older Kawa API that bt.java was compiled against;
// Kawa 3.1.1 no longer has it. A procedure that a module body dispatches by its selector: a call
// with n arguments goes to the module's applyn(ModuleMethod, ...) method.
package gnu.expr;

import gnu.mapping.ProcedureN;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

public class ModuleMethod extends ProcedureN {
    public final ModuleBody module;
    public final int selector;
    private final int numArgs;

    /** numArgs packs the allowed argument counts as max * 4096 + min. */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.numArgs = numArgs;
        setSymbol(name);
    }

    @Override
    public int numArgs() {
        return numArgs;
    }

    @Override
    public Object applyN(Object[] args) throws Throwable {
        checkArgCount(this, args.length);
        Class<?>[] types = new Class<?>[args.length + 1];
        Arrays.fill(types, Object.class);
        types[0] = ModuleMethod.class;
        Object[] moduleArgs = new Object[args.length + 1];
        moduleArgs[0] = this;
        System.arraycopy(args, 0, moduleArgs, 1, args.length);
        try {
            return module.getClass().getMethod("apply" + args.length, types).invoke(module, moduleArgs);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
