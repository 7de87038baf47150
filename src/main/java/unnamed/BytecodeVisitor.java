/*
 * Declares an abstract instruction visitor that subclasses implement for type, method-call,
 * constant, local-variable, int-operand and zero-operand instructions, while the four-argument
 * method-call form works out the interface flag from the opcode.
 */
package unnamed;

public abstract class BytecodeVisitor {
    public MethodVisitorDelegate delegate;

    public abstract void visitTypeInsn(int opcode, String name);

    public abstract void visitMethodInsn(int opcode, String owner, String name, String descriptor, boolean flag);

    // 185 is the invokeinterface opcode
    public final void visitMethodInsnCompat(int opcode, String owner, String name, String descriptor) {
        // The flag passed on is true for that one opcode and false for every other value.
        visitMethodInsn(opcode, owner, name, descriptor, opcode == 185);
    }

    public abstract void visitLdcInsn(Object value);

    public abstract void visitVarInsn(int opcode, int value);

    public abstract void visitIntInsn(int opcode, int value);

    public abstract void visitInsn(int opcode);
}
