package com.galraren.compat;

/**
 * Baked action keyframe data for the Human Companion compatibility layer.
 */
public final class HumanCompanionCompat {

    /**
     * One baked keyframe channel: the {@code property} of model {@code part}
     * takes {@code values[i]} at {@code ticks[i]}, with {@code easing[i]} as
     * the easing code of that key.
     */
    private static final class Track {
        final String part;
        final String property;
        final float[] ticks;
        final float[] values;
        final byte[] easing;

        Track(String part, String property, float[] ticks, float[] values, byte[] easing) {
            this.part = part;
            this.property = property;
            this.ticks = ticks;
            this.values = values;
            this.easing = easing;
        }
    }

    /** A complete baked action ending at {@code stopTick}. */
    private static final class Clip {
        final String name;
        final float stopTick;
        final Track[] tracks;

        Clip(String name, float stopTick, Track[] tracks) {
            this.name = name;
            this.stopTick = stopTick;
            this.tracks = tracks;
        }
    }

    /* ===== Baked action keyframe data. ===== */

    private static void register_one_handed_slash_switch_blade_right() {
        register(new Clip("one_handed_slash_switch_blade_right", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 12.00f }, new float[] { 0.022581292f, -0.15846565f }, new byte[] { 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 12.00f }, new float[] { -0.10025551f, 0.03595996f }, new byte[] { 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 12.00f }, new float[] { -0.44274005f, 1.0214258f }, new byte[] { 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 12.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -0.3953452f, 0.52864265f, 0.60210484f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -0.19343656f, -0.22134566f, -0.27797997f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "x", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 5.00000000f, 5.00000000f, 5.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "y", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 2.00000000f, 2.00000000f, 2.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.0020121834f, -0.069674894f, -0.53735185f }, new byte[] { 1, 2, 2 }),
            new Track("leftArm", "z", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 1, 2, 2 }),
            new Track("leftLeg", "pitch", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 0.302934f, 0.26765782f, 0.24849546f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 3.170967e-05f, 0.01203181f, 0.018542554f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 1.9f, 1.8524804f, 1.8930827f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 12.00000000f, 12.703895f, 12.582585f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { 0.8122034f, 0.8112554f, 0.8107405f }, new byte[] { 2, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 12.00f, 16.00f, 20.00f }, new float[] { -0.10000000f, -0.108721554f, -0.08627906f }, new byte[] { 2, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.38353553f, -1.5325606f, -1.3927183f, -1.3927183f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 1.5128536f, 0.19593965f, 0.17939974f, 0.17939974f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { -5.00000000f, -4.9005594f, -4.9005594f, -4.25138f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 2.00000000f, 2.1661482f, 2.1661482f, 2.243308f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.9561475f, 0.87797314f, -0.6574605f, -0.6574605f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 12.00f, 16.00f, 20.00f }, new float[] { 0.00000000f, -2.395449f, -2.395449f, -2.5519009f }, new byte[] { 1, 2, 2, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.42194423f, 0.09947252f, 0.05876097f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.3218799f, 0.26340342f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { -1.9f, -2.6919158f, -1.874354f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 12.00000000f, 9.068738f, 12.217178f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 1.0469769f, 1.0360941f }, new byte[] { 1, 2, 2 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 12.00f, 16.00f }, new float[] { 0.10000000f, -0.41474977f, 0.11760924f }, new byte[] { 1, 2, 2 }),
            new Track("torso", "pitch", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "roll", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, -0.03767528f, -0.26784995f, -0.23616551f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "x", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "y", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, -0.027639668f, 0.020604677f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "yaw", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { -0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f }, new byte[] { 1, 3, 2, 2 }),
            new Track("torso", "z", new float[] { 8.00f, 9.00f, 12.00f, 16.00f }, new float[] { 0.00000000f, 0.00000000f, -0.29800966f, -0.24140933f }, new byte[] { 1, 3, 2, 2 })
        }));
    }

    private static void register_one_handed_stab() {
        register(new Clip("one_handed_stab", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 11.00f }, new float[] { 0.19349375f, -0.11011399f }, new byte[] { 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 11.00f }, new float[] { -0.17784332f, 0.17657708f }, new byte[] { 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 11.00f }, new float[] { -0.9428735f, 0.8787403f }, new byte[] { 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 11.00f }, new float[] { 0.00000000f, 0.00000000f }, new byte[] { 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.48585525f, 0.30444694f, 0.089310355f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.1787688f, -0.97865856f, -0.4415424f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 5.00000000f, 5.2967787f, 5.2967787f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 2.00000000f, 3.2598953f, 3.2598953f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.265304f, 0.08522704f, -0.13456349f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.4182878f, 0.4182878f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.14034168f, 0.3498815f, 0.15184477f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.016123382f, 0.19713852f, 0.19720156f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 3.068748f, 2.6735501f, 2.362341f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 10.897093f, 12.424322f, 12.318893f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9793762f, 0.9061048f, 0.9064839f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9573435f, 0.55842245f, 0.30338916f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3580363f, -1.684059f, -1.730199f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.021758988f, 0.18247168f, 0.16976437f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -7.499962f, -5.5669613f, -4.896336f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.7903309f, 1.5768147f, 1.9447727f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.93524164f, 0.8494244f, 0.81835437f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.51153785f, -2.6823378f, -2.111508f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.26511508f, -0.17089061f, -0.15458162f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.021146517f, 0.16899487f, 0.17202935f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.9f, -2.122028f, -2.1389618f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 12.00000000f, 11.924784f, 11.573536f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9342395f, 1.021463f, 1.0216637f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.10000000f, -0.08195009f, -0.1480045f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "pitch", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.20822015f, -0.043819252f, -0.39199573f, -0.39199573f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "roll", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { -0.16463721f, -0.03947355f, -0.42319253f, -0.42319253f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "x", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "y", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.02297028f, -0.007656757f, 0.03089192f, 0.0038283784f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "yaw", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { -0.92409056f, -0.53024787f, 0.8453485f, 0.8453485f }, new byte[] { 3, 3, 3, 3 }),
            new Track("torso", "z", new float[] { 8.00f, 9.00f, 11.00f, 20.00f }, new float[] { 0.04594055f, 0.00000000f, -0.2411879f, -0.2411879f }, new byte[] { 3, 3, 3, 3 })
        }));
    }

    private static void register_one_handed_stab_mounted() {
        register(new Clip("one_handed_stab_mounted", 30.00f, new Track[] {
            new Track("head", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.031114534f, -0.46966922f, -0.33884704f }, new byte[] { 3, 3, 3 }),
            new Track("head", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.025519341f, 0.09229658f, 0.0926063f }, new byte[] { 3, 3, 3 }),
            new Track("head", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("head", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("head", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.27500963f, 0.12271593f, 0.12466996f }, new byte[] { 3, 3, 3 }),
            new Track("head", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.1814024f, 0.7484947f, 0.38721734f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3635461f, -0.7307632f, -0.53676546f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 6.374932f, 5.1775804f, 5.2312994f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 2.9102116f, 3.9609308f, 3.6081734f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.4045277f, -0.22557709f, -0.5371636f }, new byte[] { 3, 3, 3 }),
            new Track("leftArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.47378492f, 0.06310585f, 0.19078171f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.17715432f, -0.07756271f, -0.07756271f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.09199316f, 0.087878816f, 0.087878816f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 3.068748f, 1.8616592f, 1.8147541f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 10.897093f, 12.336722f, 12.123142f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.31797624f, -0.026081169f, -0.026081169f }, new byte[] { 3, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.9573435f, 0.6579921f, 0.08762386f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.3636613f, -2.0118325f, -1.8641876f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.001209762f, 0.27705204f, 0.30183148f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -5.902909f, -4.024382f, -3.7583566f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.7013521f, 1.3506689f, 2.2056923f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.29054433f, 0.30342013f, 0.27734312f }, new byte[] { 3, 3, 3 }),
            new Track("rightArm", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 1.6630062f, -3.6463757f, -0.72496796f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.20583026f, -0.34834495f, -0.22293f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.06530529f, 0.08959094f, 0.09941744f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -1.9f, -2.122028f, -2.122028f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 12.00000000f, 11.924784f, 11.924784f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.29701674f, 0.198298f, 0.19989547f }, new byte[] { 3, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.10000000f, -0.08195009f, -0.08195009f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "pitch", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.103618376f, -0.47794598f, -0.358297f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "roll", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.054553386f, -0.15079407f, -0.14265051f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "x", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.00000000f, 0.00000000f, 0.00000000f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "y", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.02297028f, 0.03089192f, 0.03089192f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "yaw", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { -0.26768422f, 0.059199683f, 0.07686233f }, new byte[] { 3, 3, 3 }),
            new Track("torso", "z", new float[] { 8.00f, 11.00f, 20.00f }, new float[] { 0.04594055f, -0.0575604f, -0.0575604f }, new byte[] { 3, 3, 3 })
        }));
    }

}
