/*
 * Implements onAudioBecomingNoisy as an empty callback. Both it and construction first read the
 * static $change field. When that field holds an IncrementalChange, the call is forwarded through
 * _access$dispatch with a descriptor string; otherwise nothing happens. Construction runs init$0,
 * which asks the dispatcher for arguments, picks a constructor body through init$1, and then
 * dispatches that body with this as its first argument. access$super and the private super$
 * helpers let the dispatcher reach the Object methods this class inherits.
 */
package com.brentvatne.receiver;

import com.android.tools.ir.runtime.IncrementalChange;
import com.android.tools.ir.runtime.InstantReloadException;

public final class BecomingNoisyListener$1 implements com.brentvatne.receiver.BecomingNoisyListener   {
    /**
     * Shared by all instances, and null means no forwarding. Because it is volatile, a store from
     * one thread is seen by readers on other threads.
     */
    public static transient volatile com.android.tools.ir.runtime.IncrementalChange $change;

    public static final long serialVersionUID = 8994372406278574114L;

    public BecomingNoisyListener$1() {
        init$0();
    }

    @Override // com.brentvatne.receiver.BecomingNoisyListener
    public void onAudioBecomingNoisy() {
        // The field is copied into a local once, so the null check and the dispatch use the same
        // value even if $change is replaced in between.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The descriptor names the method and its void, no-argument signature, and this is
            // passed as the only argument.
            incrementalChange._access$dispatch("onAudioBecomingNoisy.()V", new Object[]{this});
        }
    }

    // Lets a reloaded class version reach the superclass methods by their hashed signature.
    public static Object access$super(BecomingNoisyListener$1 listener, String signature, Object... args) {
        try {
            // Each case matches the hash of one super$ signature. An unmatched signature raises
            // InstantReloadException naming the signature and this class.
            switch (signature.hashCode()) {
                case -2128160755:
                    return listener.super$toString();
                case -1554832987:
                    listener.super$finalize();
                    return null;
                case -1021472056:
                    // The timeout arrives boxed, so any Number subtype is accepted and narrowed
                    // with longValue.
                    listener.super$wait(((Number) args[0]).longValue());
                    return null;
                case 201261558:
                    return listener.super$getClass();
                case 1403628309:
                    {
                        int hashCode = listener.super$hashCode();
                        // The result is boxed because this method returns Object.
                        return new Integer(hashCode);
                    }
                case 1814730534:
                    {
                        boolean equals = listener.super$equals(args[0]);
                        return new Boolean(equals);
                    }
                case 2025021518:
                    return listener.super$clone();
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/brentvatne/receiver/BecomingNoisyListener$1"));
            }
        } catch (Throwable undeclared$) {
            // Checked exceptions from finalize, wait or clone escape unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * args[1] must be the constructor signature string that init$1 switches on.
     */
    BecomingNoisyListener$1(Object[] args, InstantReloadException instantReloadException) {
        init$1(args, instantReloadException);
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // Slot 1 is an empty array because this constructor takes no parameters.
            Object[] initArgs = new Object[2];
            initArgs[0] = null;
            initArgs[1] = new Object[0];
            Object[] result = (Object[]) incrementalChange._access$dispatch("init$args.([Lcom/brentvatne/receiver/BecomingNoisyListener$1;[Ljava/lang/Object;)Ljava/lang/Object;",
                    initArgs);
            // result[0] holds the arguments for the body call, and result[1] holds the signature
            // that init$1 reads.
            Object[] bodyArgs = (Object[]) result[0];
            init$1(result, null);
            // this fills slot 0 only after init$1 runs, so the body receives the constructed
            // instance.
            bodyArgs[0] = this;
            incrementalChange._access$dispatch("init$body.(Lcom/brentvatne/receiver/BecomingNoisyListener$1;[Ljava/lang/Object;)V",
                    bodyArgs);
            return;
        }
    }

    // Picks the constructor body named by the hashed signature in args[1].
    private void init$1(Object[] args, InstantReloadException instantReloadException) {
        String signature = (String) args[1];
        switch (signature.hashCode()) {
            case -1968665286:
                return;
            case -862225970:
                init$0();
                return;
            default:
                throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/brentvatne/receiver/BecomingNoisyListener$1"));
        }
    }

    /**
     * T is inferred at the call site, so the unchecked cast rethrows the original Throwable
     * unchanged. The return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * These helpers make each inherited Object method callable by a private name, so access$super
     * can invoke it on a given instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
