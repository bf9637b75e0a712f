// Stand-in for the mixin library's loader (not the real library): a Java agent merging mixin classes into their targets as those load.
package org.spongepowered.asm.mixin.agent;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Label;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Type;

import static org.objectweb.asm.Opcodes.*;

public final class MixinAgent implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";
    private static final String CI = "org/spongepowered/asm/mixin/injection/callback/CallbackInfo";
    private final Map<String, List<String>> mixinsByTarget = new HashMap<>();

    /** args: comma list of mixin config resources, each {"package": "...", "mixins": ["Name", ...]}. */
    public static void premain(String args, Instrumentation inst) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader cl = ClassLoader.getSystemClassLoader();
        for (String config : args == null ? new String[0] : args.split(",")) {
            if (config.isBlank()) continue;
            JsonObject json;
            try (InputStream in = cl.getResourceAsStream(config.trim())) {
                if (in == null) throw new IOException("Mixin config not found: " + config);
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            // Only the "mixins" list is read. The real library's "client" and "server" lists and
            // settings such as "refmap" are ignored here.
            for (JsonElement name : json.getAsJsonArray("mixins")) {
                String mixin = (json.get("package").getAsString() + "." + name.getAsString()).replace('.', '/');
                for (String target : new Scan(mixin, read(cl, mixin)).targets) {
                    agent.mixinsByTarget.computeIfAbsent(target, t -> new ArrayList<>()).add(mixin);
                }
            }
        }
        inst.addTransformer(agent);
    }

    private static byte[] read(ClassLoader cl, String internalName) throws IOException {
        try (InputStream in = cl.getResourceAsStream(internalName + ".class")) {
            if (in == null) throw new IOException("Mixin class not found: " + internalName);
            return in.readAllBytes();
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<String> mixins = mixinsByTarget.get(className);
        if (mixins == null) return null;
        try {
            ClassLoader cl = loader != null ? loader : ClassLoader.getSystemClassLoader();
            for (String mixin : mixins) bytes = apply(className, bytes, mixin, read(cl, mixin));
            return bytes;
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }

    private static byte[] apply(String target, byte[] bytes, String mixin, byte[] mixinBytes) {
        Scan m = new Scan(mixin, mixinBytes);
        String prefix = "handler$" + mixin.substring(mixin.lastIndexOf('/') + 1) + "$";
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(ASM9, writer) {
            final Set<String> fields = new HashSet<>();

            String map(String name) {
                return mixin.equals(name) ? target : name;
            }

            String mapDesc(String desc) {
                return desc == null ? null : desc.replace("L" + mixin + ";", "L" + target + ";");
            }

            Object[] mapAll(Object[] types) {
                return types == null ? null : Arrays.stream(types).map(o -> o instanceof String s ? map(s) : o).toArray();
            }

            String rename(String name, String desc) {
                return m.injects.containsKey(name + desc) ? prefix + name : name;
            }

            @Override
            public void visit(int version, int access, String name, String sig, String sup, String[] itfs) {
                Set<String> all = new LinkedHashSet<>(List.of(itfs));
                all.addAll(List.of(m.interfaces));
                super.visit(version, access, name, sig, sup, all.toArray(new String[0]));
            }

            @Override
            public FieldVisitor visitField(int access, String name, String desc, String sig, Object value) {
                fields.add(name);
                return super.visitField(access, name, desc, sig, value);
            }

            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                if (m.methods.contains(name + desc)) return null; // the mixin's own method replaces it
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exc);
                String wanted = desc.substring(0, desc.indexOf(')')) + "L" + CI + ";)V";
                List<String> handlers = new ArrayList<>();
                m.injects.forEach((h, names) -> {
                    if ((names.contains(name) || names.contains(name + desc)) && h.endsWith(wanted)) handlers.add(h);
                });
                if (handlers.isEmpty()) return mv;
                boolean isStatic = (access & ACC_STATIC) != 0;
                return new MethodVisitor(ASM9, mv) {
                    @Override
                    public void visitCode() {
                        super.visitCode();
                        for (String h : handlers) {
                            int slot = 0;
                            if (!isStatic) super.visitVarInsn(ALOAD, slot++);
                            for (Type t : Type.getArgumentTypes(desc)) {
                                super.visitVarInsn(t.getOpcode(ILOAD), slot);
                                slot += t.getSize();
                            }
                            super.visitTypeInsn(NEW, CI);
                            super.visitInsn(DUP);
                            super.visitMethodInsn(INVOKESPECIAL, CI, "<init>", "()V", false);
                            int p = h.indexOf('(');
                            // The fresh CallbackInfo is never checked after the call, so
                            // cancelling it does not return early as a cancellable real injection
                            // would, and the target body always runs.
                            super.visitMethodInsn(isStatic ? INVOKESTATIC : INVOKESPECIAL, target, prefix + h.substring(0, p), mapDesc(h.substring(p)), false);
                        }
                    }
                };
            }

            @Override
            public void visitEnd() {
                for (Object[] f : m.fields) {
                    if (fields.add((String) f[1])) super.visitField((int) f[0], (String) f[1], mapDesc((String) f[2]), (String) f[3], f[4]).visitEnd();
                }
                new ClassReader(mixinBytes).accept(new ClassVisitor(ASM9) {
                    @Override
                    public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exc) {
                        // Mixin constructors and static initialisers are not copied, so field
                        // initialisers written in the mixin never run in the target. The real
                        // library merges them into the target's initialisers.
                        if (name.startsWith("<")) return null;
                        return new MethodVisitor(ASM9, writer.visitMethod(access, rename(name, desc), mapDesc(desc), sig, exc)) {
                            @Override
                            public void visitFieldInsn(int op, String owner, String n, String d) {
                                super.visitFieldInsn(op, map(owner), n, mapDesc(d));
                            }

                            @Override
                            public void visitMethodInsn(int op, String owner, String n, String d, boolean itf) {
                                super.visitMethodInsn(op, map(owner), owner.equals(mixin) ? rename(n, d) : n, mapDesc(d), itf);
                            }

                            @Override
                            public void visitTypeInsn(int op, String type) {
                                super.visitTypeInsn(op, map(type));
                            }

                            @Override
                            public void visitLdcInsn(Object v) {
                                super.visitLdcInsn(v instanceof Type t && t.getSort() == Type.OBJECT ? Type.getType(mapDesc(t.getDescriptor())) : v);
                            }

                            @Override
                            public void visitFrame(int type, int nLocal, Object[] local, int nStack, Object[] stack) {
                                super.visitFrame(type, nLocal, mapAll(local), nStack, mapAll(stack));
                            }

                            @Override
                            public void visitLocalVariable(String n, String d, String sig, Label start, Label end, int index) {
                                super.visitLocalVariable(n, mapDesc(d), sig, start, end, index);
                            }
                        };
                    }
                }, 0);
                super.visitEnd();
            }
        }, 0);
        return writer.toByteArray();
    }

    /** What a mixin class holds: targets, interfaces, fields, HEAD injections, plain methods. */
    static final class Scan extends ClassVisitor {
        final String name;
        final List<String> targets = new ArrayList<>();
        String[] interfaces;
        final List<Object[]> fields = new ArrayList<>();
        final Map<String, List<String>> injects = new HashMap<>();
        final Set<String> methods = new HashSet<>();

        Scan(String name, byte[] bytes) {
            super(ASM9);
            this.name = name;
            new ClassReader(bytes).accept(this, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        }

        static AnnotationVisitor collect(List<String> into) {
            return new AnnotationVisitor(ASM9) {
                @Override
                public void visit(String n, Object value) {
                    into.add(String.valueOf(value));
                }
            };
        }

        @Override
        public void visit(int version, int access, String n, String sig, String sup, String[] itfs) {
            interfaces = itfs;
        }

        @Override
        public AnnotationVisitor visitAnnotation(String desc, boolean visible) {
            return !desc.equals(MIXIN) ? null : new AnnotationVisitor(ASM9) {
                @Override
                public AnnotationVisitor visitArray(String n) {
                    return this;
                }

                @Override
                public void visit(String n, Object value) {
                    // Only class literals become targets; the real annotation's string "targets"
                    // element has no counterpart in this stub.
                    if (value instanceof Type t) targets.add(t.getInternalName());
                }
            };
        }

        @Override
        public FieldVisitor visitField(int access, String n, String desc, String sig, Object value) {
            fields.add(new Object[]{access, n, desc, sig, value});
            return null;
        }

        @Override
        public MethodVisitor visitMethod(int access, String n, String desc, String sig, String[] exc) {
            if (n.startsWith("<")) return null;
            String key = n + desc;
            methods.add(key);
            return new MethodVisitor(ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String d, boolean visible) {
                    if (!d.equals(INJECT)) return null;
                    List<String> names = new ArrayList<>(), at = new ArrayList<>();
                    return new AnnotationVisitor(ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String a) {
                            return a.equals("method") ? collect(names) : !a.equals("at") ? null : new AnnotationVisitor(ASM9) {
                                @Override
                                public AnnotationVisitor visitAnnotation(String x, String y) {
                                    return collect(at);
                                }
                            };
                        }

                        @Override
                        public void visitEnd() {
                            // The real library also applies other points such as RETURN, TAIL and
                            // INVOKE. Here the method is only reported, stays in methods, and is
                            // copied into the target as a plain method under its own name.
                            if (!at.contains("HEAD")) {
                                System.err.println("[MixinAgent] only @At(\"HEAD\") is applied; skipping " + name + "." + key);
                                return;
                            }
                            methods.remove(key);
                            injects.put(key, names);
                        }
                    };
                }
            };
        }
    }
}
