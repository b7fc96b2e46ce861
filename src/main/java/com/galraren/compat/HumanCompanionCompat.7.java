package com.galraren.compat;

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

    private static void register_pose_two_handed_heavy() {
        register(new Clip("pose_two_handed_heavy", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-1.2178655f, -1.2178655f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.28009024f, -0.28009024f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {5.0f, 5.0f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.58066016f, 0.58066016f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-0.64084816f, -0.64084816f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.26840857f, -0.26840857f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.0f, -5.0f}, new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.3320457f, -0.3320457f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3})}));
    }

    private static void register_pose_two_handed_katana() {
        register(new Clip("pose_two_handed_katana", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.49486014f, -0.49486014f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.5676263f, 0.5676263f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.88027185f, 0.88027185f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-0.5336026f, -0.5336026f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.22010049f, -0.22010049f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.06474506f, -0.06474506f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {1.8577904f, 1.8577904f},
                        new byte[] {3, 3})}));
    }

    private static void register_pose_two_handed_polearm() {
        register(new Clip("pose_two_handed_polearm", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.5939113f, -0.5939113f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.23532906f, 0.23532906f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.81854814f, 0.81854814f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {0.32530844f, 0.32530844f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.10451867f, -0.10451867f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.055621903f, 0.055621903f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {-5.3667826e-10f, -5.3667826e-10f},
                        new byte[] {3, 3})}));
    }

    private static void register_pose_two_handed_scythe() {
        register(new Clip("pose_two_handed_scythe", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-0.49486014f, -0.49486014f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.5676263f, 0.5676263f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {3.89778f, 3.89778f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.88027185f, 0.88027185f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {-2.6189337f, -2.6189337f},
                        new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {0.3074082f, 0.3074082f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.12411295f, 0.12411295f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-5.1440635f, -5.1440635f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.0f, 2.0f}, new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.33350068f, 0.33350068f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {1.8577904f, 1.8577904f},
                        new byte[] {3, 3})}));
    }

    private static void register_pose_two_handed_sword() {
        register(new Clip("pose_two_handed_sword", 11.0f, new Track[] {new Track("leftArm", "pitch",
                new float[] {1.0f, 10.0f}, new float[] {-1.0796348f, -1.0734777f}, new byte[] {3, 3}),
                new Track("leftArm", "roll", new float[] {1.0f, 10.0f}, new float[] {0.08340549f, -4.048902e-08f},
                        new byte[] {3, 3}),
                new Track("leftArm", "x", new float[] {1.0f, 10.0f}, new float[] {4.7221837f, 5.0f}, new byte[] {3, 3}),
                new Track("leftArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.5610304f, 2.0f}, new byte[] {3, 3}),
                new Track("leftArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {0.8596951f, 0.94039637f},
                        new byte[] {3, 3}),
                new Track("leftArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.0f, 0.0f}, new byte[] {3, 3}),
                new Track("rightArm", "pitch", new float[] {1.0f, 10.0f}, new float[] {-1.1466937f, -1.1302723f},
                        new byte[] {3, 3}),
                new Track("rightArm", "roll", new float[] {1.0f, 10.0f}, new float[] {-0.16879348f, -0.17717297f},
                        new byte[] {3, 3}),
                new Track("rightArm", "x", new float[] {1.0f, 10.0f}, new float[] {-4.9909124f, -4.9909124f},
                        new byte[] {3, 3}),
                new Track("rightArm", "y", new float[] {1.0f, 10.0f}, new float[] {2.6567717f, 2.6567717f},
                        new byte[] {3, 3}),
                new Track("rightArm", "yaw", new float[] {1.0f, 10.0f}, new float[] {-0.49458098f, -0.5754533f},
                        new byte[] {3, 3}),
                new Track("rightArm", "z", new float[] {1.0f, 10.0f}, new float[] {0.9679043f, 0.9679043f},
                        new byte[] {3, 3})}));
    }

    private static void register_two_handed_slam() {
        register(new Clip("two_handed_slam", 25.0f, new Track[] {new Track("head", "pitch", new float[] {20.0f},
                new float[] {-0.9740481f}, new byte[] {3}),
                new Track("head", "roll", new float[] {20.0f}, new float[] {-0.0030113363f}, new byte[] {3}),
                new Track("head", "x", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("head", "y", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("head", "yaw", new float[] {20.0f}, new float[] {-0.036912825f}, new byte[] {3}),
                new Track("head", "z", new float[] {20.0f}, new float[] {0.0f}, new byte[] {3}),
                new Track("leftArm", "pitch", new float[] {7.0f, 10.0f}, new float[] {-3.767319f, -1.4734379f},
                        new byte[] {3, 1}),
                new Track("leftArm", "roll", new float[] {7.0f, 10.0f}, new float[] {-0.32130605f, -0.06654471f},
                        new byte[] {3, 1}),
                new Track("leftArm", "x", new float[] {7.0f, 10.0f}, new float[] {5.0f, 5.028235f}, new byte[] {3, 1}),
                new Track("leftArm", "y", new float[] {7.0f, 10.0f}, new float[] {1.0590792f, 2.5066795f},
                        new byte[] {3, 1}),
                new Track("leftArm", "yaw", new float[] {7.0f, 10.0f}, new float[] {-0.5102909f, 0.5655112f},
                        new byte[] {3, 1}),
                new Track("leftArm", "z", new float[] {7.0f, 10.0f}, new float[] {1.6677058f, -2.118809f},
                        new byte[] {3, 1}),
                new Track("leftLeg", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-0.17453289f, -0.9938857f, -1.0951289f, -1.0951289f},
                        new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, 0.014861547f, 0.014657204f, 0.014657204f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {1.9f, 1.9074789f, 1.9088439f, 1.9088439f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {9.656207f, 7.626685f, 7.8930736f, 7.8930736f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.018331945f, -0.020214153f, -0.020214153f}, new byte[] {3, 1, 3, 3}),
                new Track("leftLeg", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-2.521657f, 0.30464044f, -0.17649433f, -0.17649433f}, new byte[] {3, 1, 3, 3}),
                new Track("rightArm", "pitch", new float[] {7.0f, 10.0f}, new float[] {-3.808293f, -1.533426f},
                        new byte[] {3, 1}),
                new Track("rightArm", "roll", new float[] {7.0f, 10.0f}, new float[] {0.24703372f, 0.20804064f},
                        new byte[] {3, 1}),
                new Track("rightArm", "x", new float[] {7.0f, 10.0f}, new float[] {-5.0f, -4.9641333f},
                        new byte[] {3, 1}),
                new Track("rightArm", "y", new float[] {7.0f, 10.0f}, new float[] {1.0590792f, 2.2509737f},
                        new byte[] {3, 1}),
                new Track("rightArm", "yaw", new float[] {7.0f, 10.0f}, new float[] {0.40897036f, -0.46869597f},
                        new byte[] {3, 1}),
                new Track("rightArm", "z", new float[] {7.0f, 10.0f}, new float[] {1.667706f, -2.0767593f},
                        new byte[] {3, 1}),
                new Track("rightLeg", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.41776273f, -0.0691807f, -0.32238096f, -0.32238096f},
                        new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.029558396f, -0.029754454f, -0.029754454f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {-1.9f, -1.9f, -1.9f, -1.9f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {12.0f, 12.0f, 12.0f, 12.0f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.012531129f, -0.02858456f, -0.02858456f}, new byte[] {3, 1, 3, 3}),
                new Track("rightLeg", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.1f, 0.1f, 0.1f, 0.1f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "pitch", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.5136804f, -0.9479508f, -1.0652399f, -1.0652399f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "roll", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.002151117f, 0.0024837328f, 0.0024837328f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "x", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, 0.0f, 0.0f, 0.0f}, new byte[] {3, 1, 3, 3}),
                new Track("torso", "y", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0035941356f, -0.17043644f, -0.11460852f, -0.11460852f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "yaw", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.0f, -0.039491206f, -0.039471693f, -0.039471693f},
                        new byte[] {3, 1, 3, 3}),
                new Track("torso", "z", new float[] {7.0f, 10.0f, 12.0f, 20.0f},
                        new float[] {0.06469445f, -0.38816664f, -0.30550155f, -0.30550155f},
                        new byte[] {3, 1, 3, 3})}));
    }
}
