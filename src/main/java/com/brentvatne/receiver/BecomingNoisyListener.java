package com.brentvatne.receiver;

/**
 * Hears that audio is about to become noisy, e.g. when headphones are unplugged.
 */
public interface BecomingNoisyListener {

    /**
     * The listener in place while no other is set; it does nothing.
     */
    BecomingNoisyListener NO_OP = new BecomingNoisyListener$1();

    /**
     * Runs on the main thread, where registered receivers get their broadcasts.
     */
    void onAudioBecomingNoisy();
}
