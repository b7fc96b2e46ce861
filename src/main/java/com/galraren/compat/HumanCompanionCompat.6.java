package com.galraren.compat;

public final class HumanCompanionCompat {

    private static final class Track {
        final String part, property;
        final float[] ticks, values;
        final byte[]  easing;
        Track(String p, String pr, float[] t, float[] v, byte[] e) {
            part = p; property = pr; ticks = t; values = v; easing = e;
        }
    }

    private static final class Clip {
        final String name;
        final float  stopTick;
        final Track[] tracks;
        Clip(String n, float st, Track[] tr) { name = n; stopTick = st; tracks = tr; }
    }

    private static void register_one_handed_swipe_horizontal_right() {
        register(new Clip("one_handed_swipe_horizontal_right", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.022581292f, -0.017200535f, -0.15846565f, -0.11110422f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.10025551f, 0.028019175f, 0.03595996f, 0.038126968f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.44274005f, 0.26420057f, 1.0214258f, 1.0217041f}, new byte[]{3, 3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.3953452f, 0.52864265f, 0.60210484f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.19343656f, -0.22134566f, -0.27797997f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{5.0f, 5.0f, 5.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0f, 2.0f, 2.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0020121834f, -0.069674894f, -0.53735185f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.20711963f, 0.28744504f, 0.054253146f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.14179978f, -0.022581765f, -0.1584961f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0766523f, 1.9f, 1.9407881f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.018092f, 12.0f, 12.419474f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.48809296f, 0.8122687f, 0.7395331f}, new byte[]{3, 2, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.46143866f, -0.1f, -0.0029134364f}, new byte[]{3, 2, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.38353553f, -1.5325606f, -1.3927183f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{1.5128536f, 0.19593965f, 0.17939974f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-5.7391033f, -4.9005594f, -4.9005594f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{3.7600842f, 2.1661482f, 2.1661482f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.9561475f, 0.87797314f, -0.6574605f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.18513533f, -2.395449f, -2.395449f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.21232834f, 0.09947252f, 0.013628993f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.21791022f, 0.3218799f, 0.21103764f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-1.9f, -2.076054f, -2.2747276f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.0f, 10.752451f, 11.969621f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.53046703f, 1.0469769f, 1.0400766f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.1f, 0.28965196f, 0.3169944f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, -0.03767528f, -0.26784995f, -0.23616551f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.027639668f, 0.020604677f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.17085317f, 0.0f, -0.18766698f, -0.15598273f}, new byte[]{1, 3, 2, 2})
        }));
    }

    private static void register_one_handed_uppercut_right() {
        register(new Clip("one_handed_uppercut_right", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.23039071f, -0.011576135f, -0.15846565f}, new byte[]{3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 9.0f, 11.0f}, new float[]{-0.09898176f, 0.045287035f, 0.03595996f}, new byte[]{3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 9.0f, 11.0f}, new float[]{-0.44314015f, 0.24005719f, 1.0214258f}, new byte[]{3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 9.0f, 11.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.3953452f, 0.52864265f, 0.60210484f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-0.19343656f, -0.22134566f, -0.27797997f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{5.0f, 5.0f, 5.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{2.0f, 2.0f, 2.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0020121834f, -0.069674894f, -0.53735185f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{0.16924748f, 0.1896565f, 0.17968196f, 0.26765782f, 0.24849546f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{-0.084621556f, 0.04888602f, 0.044454496f, 0.01203181f, 0.018542554f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{1.6760861f, 1.9f, 2.177407f, 1.8524804f, 1.8930827f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{11.906436f, 12.0f, 12.014882f, 12.703895f, 12.582585f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{-0.44799426f, 0.25570294f, 0.8062877f, 0.8112554f, 0.8107405f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f, 20.0f}, new float[]{0.34322846f, -0.1f, 0.07721966f, -0.108721554f, -0.08627906f}, new byte[]{3, 3, 2, 3, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.7746419f, 0.20468141f, -1.4704192f, -2.031413f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{1.010261f, 0.28573182f, 0.29663685f, 0.7908837f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-5.0f, -5.1054754f, -5.4068346f, -4.8172846f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{3.7945938f, 1.9975748f, 1.9345264f, 1.2128439f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.08493233f, 0.22130921f, 0.79295355f, 0.781613f}, new byte[]{1, 3, 2, 3}),
                new Track("rightArm", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.37883243f, -0.2686003f, -1.558646f, -2.6487978f}, new byte[]{1, 3, 2, 3}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.42194423f, 0.10992412f, 0.05876097f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.3225062f, 0.26340342f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 15.0f}, new float[]{-1.9f, -2.1384149f, -1.874354f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 15.0f}, new float[]{12.0f, 11.703197f, 12.217178f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.0f, 1.0457482f, 1.0360941f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 15.0f}, new float[]{0.1f, 0.09095598f, 0.11760924f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.20804217f, -0.029857138f, -0.08377684f, -0.25103468f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, -0.03767528f, -0.119866356f, -0.23616551f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, 0.0f, 0.0f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.027639668f, 0.020604677f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{-0.45907333f, 0.26544812f, 1.0007086f, 0.97889686f}, new byte[]{1, 3, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 9.0f, 11.0f, 15.0f}, new float[]{0.0f, 0.0f, -0.11774306f, -0.24140933f}, new byte[]{1, 3, 2, 2})
        }));
    }

    private static void register_pose_one_handed_backwards() {
        register(new Clip("pose_one_handed_backwards", 11.0f, new Track[] {
        }));
    }

    private static void register_pose_two_handed_bow() {
        register(new Clip("pose_two_handed_bow", 11.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.6156666f, -0.6156666f}, new byte[]{3, 3}),
                new Track("leftArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.4083059f, 0.4083059f}, new byte[]{3, 3}),
                new Track("leftArm", "x", new float[]{1.0f, 10.0f}, new float[]{5.007278f, 5.007278f}, new byte[]{3, 3}),
                new Track("leftArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.5610304f, 2.5610304f}, new byte[]{3, 3}),
                new Track("leftArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{0.41943356f, 0.41943356f}, new byte[]{3, 3}),
                new Track("leftArm", "z", new float[]{1.0f, 10.0f}, new float[]{0.3749052f, 0.3749052f}, new byte[]{3, 3}),
                new Track("rightArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-1.3321816f, -1.3321816f}, new byte[]{3, 3}),
                new Track("rightArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.84219205f, 0.84219205f}, new byte[]{3, 3}),
                new Track("rightArm", "x", new float[]{1.0f, 10.0f}, new float[]{-4.9540353f, -4.9540353f}, new byte[]{3, 3}),
                new Track("rightArm", "y", new float[]{1.0f, 10.0f}, new float[]{3.3341866f, 3.3341866f}, new byte[]{3, 3}),
                new Track("rightArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{-0.8065327f, -0.8065327f}, new byte[]{3, 3}),
                new Track("rightArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.40649506f, -0.40649506f}, new byte[]{3, 3})
        }));
    }

    private static void register_pose_two_handed_crossbow() {
        register(new Clip("pose_two_handed_crossbow", 11.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.80402076f, -0.80402076f}, new byte[]{3, 3}),
                new Track("leftArm", "roll", new float[]{1.0f, 10.0f}, new float[]{0.1383834f, 0.1383834f}, new byte[]{3, 3}),
                new Track("leftArm", "x", new float[]{1.0f, 10.0f}, new float[]{4.7221837f, 4.7221837f}, new byte[]{3, 3}),
                new Track("leftArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.5610304f, 2.5610304f}, new byte[]{3, 3}),
                new Track("leftArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{0.25864255f, 0.25864255f}, new byte[]{3, 3}),
                new Track("leftArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.07643405f, -0.07643405f}, new byte[]{3, 3}),
                new Track("rightArm", "pitch", new float[]{1.0f, 10.0f}, new float[]{-0.78738683f, -0.78738683f}, new byte[]{3, 3}),
                new Track("rightArm", "roll", new float[]{1.0f, 10.0f}, new float[]{-0.2038476f, -0.2038476f}, new byte[]{3, 3}),
                new Track("rightArm", "x", new float[]{1.0f, 10.0f}, new float[]{-4.9909124f, -4.9909124f}, new byte[]{3, 3}),
                new Track("rightArm", "y", new float[]{1.0f, 10.0f}, new float[]{2.4399595f, 2.4399595f}, new byte[]{3, 3}),
                new Track("rightArm", "yaw", new float[]{1.0f, 10.0f}, new float[]{-0.3690469f, -0.3690469f}, new byte[]{3, 3}),
                new Track("rightArm", "z", new float[]{1.0f, 10.0f}, new float[]{-0.5227931f, -0.5227931f}, new byte[]{3, 3})
        }));
    }

}
