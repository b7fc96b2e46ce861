package com.galraren.compat;

/*
 * Keyframe data for the dual-handed slash and stab animation clips.
 */
public final class HumanCompanionCompat {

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

    private static void register_dual_handed_slash_cross() {
        register(new Clip("dual_handed_slash_cross", 30f, new Track[] {
            new Track("head", "pitch", new float[] {9f, 12f}, new float[] {0.29956475f, -0.5553268f}, new byte[] {3, 3}),
            new Track("head", "roll", new float[] {9f, 12f}, new float[] {-0.0037262107f, -0.004896054f}, new byte[] {3, 3}),
            new Track("head", "x", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "y", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "yaw", new float[] {9f, 12f}, new float[] {-0.0018905745f, -0.00086925784f}, new byte[] {3, 3}),
            new Track("head", "z", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("leftArm", "pitch", new float[] {9f, 12f, 20f}, new float[] {-1.2824527f, -1.8335159f, -1.7610753f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "roll", new float[] {9f, 12f, 20f}, new float[] {-1.0099623f, -0.71056414f, -0.40185338f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "x", new float[] {9f, 12f, 20f}, new float[] {4.669127f, 4.684919f, 4.8248644f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "y", new float[] {9f, 12f, 20f}, new float[] {1.922945f, 3.6274967f, 2.2624187f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "yaw", new float[] {9f, 12f, 20f}, new float[] {-1.1714107f, 0.85575455f, 1.0540091f}, new byte[] {3, 3, 3}),
            new Track("leftArm", "z", new float[] {9f, 12f, 20f}, new float[] {-0.111380756f, -2.5635328f, -1.6338966f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "pitch", new float[] {9f, 12f, 20f}, new float[] {-0.052278526f, -0.6759566f, -0.9167236f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "roll", new float[] {9f, 12f, 20f}, new float[] {-0.0045548254f, -0.014336076f, -0.017388491f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "x", new float[] {9f, 12f, 20f}, new float[] {1.9037608f, 1.9039389f, 1.9058672f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "y", new float[] {9f, 12f, 20f}, new float[] {10.434809f, 10.551863f, 11.307215f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "yaw", new float[] {9f, 12f, 20f}, new float[] {0.013801735f, 0.011214493f, 0.00869109f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "z", new float[] {9f, 12f, 20f}, new float[] {-2.3128471f, -2.1409912f, -1.3246771f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "pitch", new float[] {9f, 12f, 20f}, new float[] {-1.0079752f, -2.3123999f, -2.4450164f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "roll", new float[] {9f, 12f, 20f}, new float[] {1.3660817f, 1.5541806f, 1.4689206f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "x", new float[] {9f, 12f, 20f}, new float[] {-5f, -5.5717545f, -5.179591f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "y", new float[] {9f, 12f, 20f}, new float[] {2f, 3.4319668f, 3.4121666f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "yaw", new float[] {9f, 12f, 20f}, new float[] {1.1240149f, -0.6125306f, -0.5478435f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "z", new float[] {9f, 12f, 20f}, new float[] {0.36693174f, -1.4175448f, -1.4044646f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "pitch", new float[] {9f, 12f, 20f}, new float[] {0.3151348f, 0.16423796f, -0.4580724f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "roll", new float[] {9f, 12f, 20f}, new float[] {0.002887495f, 0.0026425044f, -1.770262E-4f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "x", new float[] {9f, 12f, 20f}, new float[] {-1.9061993f, -1.8992182f, -1.8982313f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "y", new float[] {9f, 12f, 20f}, new float[] {11.555538f, 11.729818f, 12.102731f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "yaw", new float[] {9f, 12f, 20f}, new float[] {-0.0016632151f, -4.2391225E-4f, 0.0038630236f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "z", new float[] {9f, 12f, 20f}, new float[] {1.9800237f, -0.2851309f, 0.10480311f}, new byte[] {3, 3, 3}),
            new Track("torso", "pitch", new float[] {9f, 12f, 20f}, new float[] {0.316144f, -0.59794176f, -0.6523523f}, new byte[] {3, 3, 3}),
            new Track("torso", "roll", new float[] {9f, 12f, 20f}, new float[] {0.004334674f, 0.0059892917f, 0.0059338626f}, new byte[] {3, 3, 3}),
            new Track("torso", "x", new float[] {9f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "y", new float[] {9f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "yaw", new float[] {9f, 12f, 20f}, new float[] {-0.0042208354f, 8.562359E-4f, 0.0011806919f}, new byte[] {3, 3, 3}),
            new Track("torso", "z", new float[] {9f, 12f, 20f}, new float[] {0f, -0.14968333f, -0.060982093f}, new byte[] {3, 3, 3}),
        }));
    }

    private static void register_dual_handed_slash_uncross() {
        register(new Clip("dual_handed_slash_uncross", 30f, new Track[] {
            new Track("head", "pitch", new float[] {9f, 12f}, new float[] {-0.5553268f, 0.14134148f}, new byte[] {3, 3}),
            new Track("head", "roll", new float[] {9f, 12f}, new float[] {-0.004896054f, -0.0038693773f}, new byte[] {3, 3}),
            new Track("head", "x", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "y", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("head", "yaw", new float[] {9f, 12f}, new float[] {-0.00086925784f, -0.0016314416f}, new byte[] {3, 3}),
            new Track("head", "z", new float[] {9f, 12f}, new float[] {0f, 0f}, new byte[] {3, 3}),
            new Track("leftArm", "pitch", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.7610753f, -1.9305187f, -1.9381618f, -1.957632f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "roll", new float[] {9f, 12f, 17f, 20f}, new float[] {-0.40185338f, 0.058686137f, 0.18392345f, 0.3894661f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "x", new float[] {9f, 12f, 17f, 20f}, new float[] {4.8248644f, 4.8186383f, 4.8186383f, 4.8186383f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "y", new float[] {9f, 12f, 17f, 20f}, new float[] {2.2624187f, 1.7271643f, 1.7271643f, 1.7271643f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "yaw", new float[] {9f, 12f, 17f, 20f}, new float[] {1.0540091f, -1.2329289f, -1.2498474f, -1.267987f}, new byte[] {3, 3, 3, 3}),
            new Track("leftArm", "z", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.6338966f, -0.38815367f, -0.38815367f, -0.38815367f}, new byte[] {3, 3, 3, 3}),
            new Track("leftLeg", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.9167236f, -0.039800182f, -0.16296308f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "roll", new float[] {9f, 12f, 17f}, new float[] {-0.017388491f, -0.00434944f, -0.006378894f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "x", new float[] {9f, 12f, 17f}, new float[] {1.9058672f, 1.9096965f, 1.9080826f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "y", new float[] {9f, 12f, 17f}, new float[] {11.307215f, 12.073893f, 12.21222f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.00869109f, 0.013789503f, 0.013797885f}, new byte[] {3, 3, 3}),
            new Track("leftLeg", "z", new float[] {9f, 12f, 17f}, new float[] {-1.3246771f, -1.1987922f, -0.3109391f}, new byte[] {3, 3, 3}),
            new Track("rightArm", "pitch", new float[] {9f, 12f, 17f, 20f}, new float[] {-2.4450164f, -1.3899044f, -1.3691368f, -1.3468541f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "roll", new float[] {9f, 12f, 17f, 20f}, new float[] {1.4689206f, 0.5063007f, 0.41952407f, 0.2345809f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "x", new float[] {9f, 12f, 17f, 20f}, new float[] {-5.261243f, -5.188162f, -5.188162f, -5.188162f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "y", new float[] {9f, 12f, 17f, 20f}, new float[] {3.41261f, 2.1455364f, 2.1455364f, 2.1455364f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "yaw", new float[] {9f, 12f, 17f, 20f}, new float[] {-0.5478435f, 1.2098465f, 1.2234566f, 1.2431474f}, new byte[] {3, 3, 3, 3}),
            new Track("rightArm", "z", new float[] {9f, 12f, 17f, 20f}, new float[] {-1.4046822f, -0.77002114f, -0.77002114f, -0.77002114f}, new byte[] {3, 3, 3, 3}),
            new Track("rightLeg", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.4580724f, 0.21777308f, 0.20068337f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "roll", new float[] {9f, 12f, 17f}, new float[] {-1.770262E-4f, 0.0027508028f, 0.0027187655f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "x", new float[] {9f, 12f, 17f}, new float[] {-1.8982313f, -1.900591f, -1.9001678f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "y", new float[] {9f, 12f, 17f}, new float[] {12.102731f, 12.003631f, 12.017067f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.0038630236f, -0.00085920224f, -7.1962504E-4f}, new byte[] {3, 3, 3}),
            new Track("rightLeg", "z", new float[] {9f, 12f, 17f}, new float[] {0.10480311f, 0.78852963f, 0.6570875f}, new byte[] {3, 3, 3}),
            new Track("torso", "pitch", new float[] {9f, 12f, 17f}, new float[] {-0.6523523f, 0.14393796f, 0.10186599f}, new byte[] {3, 3, 3}),
            new Track("torso", "roll", new float[] {9f, 12f, 17f}, new float[] {0.0059338626f, 0.004993825f, 0.005133066f}, new byte[] {3, 3, 3}),
            new Track("torso", "x", new float[] {9f, 12f, 17f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "y", new float[] {9f, 12f, 17f}, new float[] {0f, 0f, 0f}, new byte[] {3, 3, 3}),
            new Track("torso", "yaw", new float[] {9f, 12f, 17f}, new float[] {0.0011806919f, -0.0034156335f, -0.0032025722f}, new byte[] {3, 3, 3}),
            new Track("torso", "z", new float[] {9f, 12f, 17f}, new float[] {-0.060982093f, -0.060982093f, -0.036208145f}, new byte[] {3, 3, 3}),
        }));
    }

    private static void register_dual_handed_stab() {
        register(new Clip("dual_handed_stab", 30f, new Track[] {
            new Track("head", "pitch", new float[] {8f, 12f, 20f}, new float[] {0.29956475f, -0.77389586f, -0.6055689f}, new byte[] {3, 1, 2}),
            new Track("head", "roll", new float[] {8f, 12f, 20f}, new float[] {-0.0037262107f, 0.009251328f, 0.007784748f}, new byte[] {3, 1, 2}),
            new Track("head", "x", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("head", "y", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("head", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.0018905745f, 0.004977624f, 0.003305799f}, new byte[] {3, 1, 2}),
            new Track("head", "z", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "pitch", new float[] {8f, 12f, 20f}, new float[] {-1.5497092f, -1.5418993f, -1.5441618f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "roll", new float[] {8f, 12f, 20f}, new float[] {-1.4462477f, -1.5810307f, -1.5819322f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "x", new float[] {8f, 12f, 20f}, new float[] {6.4088917f, 5.259878f, 5.259878f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "y", new float[] {8f, 12f, 20f}, new float[] {3.4142942f, 1.5444126f, 1.5444126f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "yaw", new float[] {8f, 12f, 20f}, new float[] {0.26226085f, -0.8016047f, -0.6166104f}, new byte[] {3, 1, 2}),
            new Track("leftArm", "z", new float[] {8f, 12f, 20f}, new float[] {2.8752599f, -2.7958293f, -2.7958293f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "pitch", new float[] {8f, 12f, 20f}, new float[] {-0.052278526f, -0.78128743f, -0.60350716f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "roll", new float[] {8f, 12f, 20f}, new float[] {-0.0045548254f, 0.0047777556f, 0.009823111f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "x", new float[] {8f, 12f, 20f}, new float[] {1.9037608f, 1.8661587f, 1.8506527f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "y", new float[] {8f, 12f, 20f}, new float[] {10.434809f, 6.008266f, 7.887437f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "yaw", new float[] {8f, 12f, 20f}, new float[] {0.013801735f, 0.006058096f, 0.010242512f}, new byte[] {3, 1, 2}),
            new Track("leftLeg", "z", new float[] {8f, 12f, 20f}, new float[] {-2.3128471f, -0.56239665f, -1.9742398f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "pitch", new float[] {8f, 12f, 20f}, new float[] {-1.548904f, -1.5356338f, -1.5440993f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "roll", new float[] {8f, 12f, 20f}, new float[] {1.5759276f, 1.6116897f, 1.6039985f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "x", new float[] {8f, 12f, 20f}, new float[] {-6.146782f, -5.5669613f, -5.5669613f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "y", new float[] {8f, 12f, 20f}, new float[] {1.372262f, 1.5768147f, 1.5768147f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.30536628f, 0.7940162f, 0.6269518f}, new byte[] {3, 1, 2}),
            new Track("rightArm", "z", new float[] {8f, 12f, 20f}, new float[] {5.4986396f, -2.6823378f, -2.6823378f}, new byte[] {3, 1, 2}),
            new Track("rightLeg", "pitch", new float[] {8f, 12f}, new float[] {0.3151348f, 0.23380116f}, new byte[] {3, 1}),
            new Track("rightLeg", "roll", new float[] {8f, 12f}, new float[] {0.002887495f, -0.0021807933f}, new byte[] {3, 1}),
            new Track("rightLeg", "x", new float[] {8f, 12f}, new float[] {-1.9061993f, -1.9f}, new byte[] {3, 1}),
            new Track("rightLeg", "y", new float[] {8f, 12f}, new float[] {11.555538f, 12f}, new byte[] {3, 1}),
            new Track("rightLeg", "yaw", new float[] {8f, 12f}, new float[] {-0.0016632151f, -9.1039273E-4f}, new byte[] {3, 1}),
            new Track("rightLeg", "z", new float[] {8f, 12f}, new float[] {1.9800237f, 0.1f}, new byte[] {3, 1}),
            new Track("torso", "pitch", new float[] {8f, 12f, 20f}, new float[] {0.316144f, -0.7801301f, -0.6063104f}, new byte[] {3, 1, 2}),
            new Track("torso", "roll", new float[] {8f, 12f, 20f}, new float[] {0.004334674f, -0.0026802176f, -0.0061699892f}, new byte[] {3, 1, 2}),
            new Track("torso", "x", new float[] {8f, 12f, 20f}, new float[] {0f, 0f, 0f}, new byte[] {3, 1, 2}),
            new Track("torso", "y", new float[] {8f, 12f, 20f}, new float[] {0f, -0.2430307f, -0.14709753f}, new byte[] {3, 1, 2}),
            new Track("torso", "yaw", new float[] {8f, 12f, 20f}, new float[] {-0.0042208354f, 0.0097694835f, 0.011337582f}, new byte[] {3, 1, 2}),
            new Track("torso", "z", new float[] {8f, 12f, 20f}, new float[] {0f, -0.5564124f, -0.39012823f}, new byte[] {3, 1, 2}),
        }));
    }
}
