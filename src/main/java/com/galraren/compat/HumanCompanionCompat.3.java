package com.galraren.compat;

public final class HumanCompanionCompat {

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

    private static void register_one_handed_punch() {
        Clip clip = new Clip("one_handed_punch", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.092697054f, -0.4584122f, -0.12921055f}, new byte[]{3, 3, 3}),
                new Track("head", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.057009596f, -0.1658903f, -0.04469448f}, new byte[]{3, 3, 3}),
                new Track("head", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("head", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.49333286f, 0.36612743f, 0.29953092f}, new byte[]{3, 3, 3}),
                new Track("head", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-1.5710233f, -1.5934653f, -1.6963402f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.3051129f, 0.22569291f, 0.21845116f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{4.905539f, 6.964407f, 5.3077106f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{2.9490538f, 3.9219599f, 2.8656492f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.4691709f, 0.7345907f, 0.35691732f}, new byte[]{3, 3, 3}),
                new Track("leftArm", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.072645634f, 1.5375923f, -0.5940709f}, new byte[]{3, 3, 3}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.075866856f, -0.24092379f, -0.5512252f, -0.2579327f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.06753723f, 0.00025109015f, -0.20687017f, -0.03670622f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{2.0938191f, 1.9f, 1.8748507f, 2.2531328f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{11.983038f, 12.0f, 12.291666f, 12.064019f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-0.503038f, 0.20152353f, 0.33481893f, 0.30092162f}, new byte[]{3, 3, 3, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.3736163f, -0.1f, -0.4877135f, -0.45529196f}, new byte[]{3, 3, 3, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-1.4671663f, -1.9723701f, -1.660849f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, -0.018295955f, -0.04869898f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-5.849872f, -4.5395236f, -5.0254054f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{1.4603329f, 0.6033945f, 2.3022099f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.50771046f, 0.44133845f, 0.31064835f}, new byte[]{3, 3, 3}),
                new Track("rightArm", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.015895594f, -4.878592f, -2.0893319f}, new byte[]{3, 3, 3}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.095352665f, 0.021618724f, -0.30702496f, -0.020196162f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "roll", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.068652265f, 0.0057881624f, -0.08781788f, -0.036056004f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "x", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-1.8861965f, -2.0945203f, -1.9736987f, -1.8204383f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "y", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{12.00333f, 12.166474f, 12.163477f, 12.147295f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{-0.4977101f, 0.44509384f, 0.45100296f, 0.2968915f}, new byte[]{3, 3, 3, 3}),
                new Track("rightLeg", "z", new float[]{8.0f, 10.0f, 12.0f, 20.0f}, new float[]{0.074443854f, 0.22561112f, 0.24472213f, 0.34792146f}, new byte[]{3, 3, 3, 3}),
                new Track("torso", "pitch", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.12957509f, -0.43882117f, -0.117036834f}, new byte[]{3, 3, 3}),
                new Track("torso", "roll", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.112265006f, -0.0050551016f, 0.008520231f}, new byte[]{3, 3, 3}),
                new Track("torso", "x", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("torso", "y", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3}),
                new Track("torso", "yaw", new float[]{8.0f, 12.0f, 20.0f}, new float[]{-0.49171966f, 0.40745986f, 0.3035747f}, new byte[]{3, 3, 3}),
                new Track("torso", "z", new float[]{8.0f, 12.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 3, 3})
        });
        register(clip);
    }

    private static void register_one_handed_slam() {
        Clip clip = new Clip("one_handed_slam", 30.0f, new Track[] {
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f}, new float[]{-1.3102405f, 0.25872248f}, new byte[]{3, 1}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f}, new float[]{-0.21644448f, -1.3043703f}, new byte[]{3, 1}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f}, new float[]{5.0f, 5.028235f}, new byte[]{3, 1}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f}, new float[]{2.0f, 2.0f}, new byte[]{3, 1}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f}, new float[]{-0.055411145f, -1.0497909f}, new byte[]{3, 1}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f}, new float[]{0.0f, 0.0f}, new byte[]{3, 1}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.17453289f, -0.9938857f, -1.0951289f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.014861547f, 0.014657204f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.9f, 1.906761f, 1.9088439f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{9.656207f, 7.8215103f, 7.8930736f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.018331945f, -0.020214153f}, new byte[]{3, 1, 3}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-2.521657f, 0.03332814f, -0.17649433f}, new byte[]{3, 1, 3}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f}, new float[]{-3.808293f, -1.533426f}, new byte[]{3, 1}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f}, new float[]{0.24703372f, 0.20804064f}, new byte[]{3, 1}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f}, new float[]{-5.0f, -4.9641333f}, new byte[]{3, 1}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f}, new float[]{1.0590792f, 2.2509737f}, new byte[]{3, 1}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f}, new float[]{0.40897036f, -0.46869597f}, new byte[]{3, 1}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f}, new float[]{1.667706f, -2.0767593f}, new byte[]{3, 1}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.41776273f, -0.112662256f, -0.32238096f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.029881325f, -0.029754454f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-1.9f, -1.9f, -1.9f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.0f, 12.0f, 12.0f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.0152766965f, -0.02858456f}, new byte[]{3, 1, 3}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.1f, 0.1f, 0.1f}, new byte[]{3, 1, 3}),
                new Track("torso", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.5136804f, -0.9479508f, -1.0652399f}, new byte[]{3, 1, 3}),
                new Track("torso", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.002151117f, 0.0024837328f}, new byte[]{3, 1, 3}),
                new Track("torso", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{3, 1, 3}),
                new Track("torso", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.15257339f, -0.11460852f}, new byte[]{3, 1, 3}),
                new Track("torso", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.039491206f, -0.039471693f}, new byte[]{3, 1, 3}),
                new Track("torso", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.35027334f, -0.29562226f}, new byte[]{3, 1, 3})
        });
        register(clip);
    }

    private static void register_one_handed_slash_horizontal_left() {
        Clip clip = new Clip("one_handed_slash_horizontal_left", 30.0f, new Track[] {
                new Track("head", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.09663546f, -0.17822838f, -0.20394607f}, new byte[]{1, 2, 2}),
                new Track("head", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.05105888f, 0.0052279877f, 0.10920248f}, new byte[]{1, 2, 2}),
                new Track("head", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("head", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("head", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.0204208f, 0.00068446755f, -0.4791225f}, new byte[]{1, 2, 2}),
                new Track("head", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("leftArm", "pitch", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.60210484f, 0.47865605f, 0.016866148f, -0.1879673f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "roll", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.27797997f, -0.40114644f, -0.53548026f, -0.5705254f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "x", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{5.0f, 4.9871445f, 4.944124f, 4.9231806f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "y", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{2.0f, 2.4919071f, 2.3519983f, 2.8194427f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "yaw", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.53735185f, -0.46175367f, -0.17896041f, -0.0535234f}, new byte[]{1, 3, 3, 2}),
                new Track("leftArm", "z", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.0f, -0.06529224f, 0.03276117f, -0.023407698f}, new byte[]{1, 3, 3, 2}),
                new Track("leftLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.21895893f, -0.48560113f, -0.4413348f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.084546715f, 0.041705724f, 0.08397624f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.9f, 1.8615425f, 2.1766496f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.0f, 9.755377f, 12.096596f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.9826059f, -0.011312184f, -0.52337337f}, new byte[]{1, 2, 2}),
                new Track("leftLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.1f, -1.307118f, -0.5468225f}, new byte[]{1, 2, 2}),
                new Track("rightArm", "pitch", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-1.4157692f, -1.7654042f, -2.3832614f, -2.8364432f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "roll", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{0.20970516f, 0.055136357f, -0.79966843f, -1.2513736f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "x", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-4.9005594f, -3.7981715f, -5.000084f, -5.861041f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "y", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{2.1661482f, 1.9138336f, 1.8981705f, 2.1476297f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "yaw", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-0.9145772f, -0.051144935f, 1.1984277f, 1.4058509f}, new byte[]{1, 2, 3, 2}),
                new Track("rightArm", "z", new float[]{8.0f, 11.0f, 16.0f, 20.0f}, new float[]{-2.395449f, -3.6870232f, -1.9533563f, -0.7654665f}, new byte[]{1, 2, 3, 2}),
                new Track("rightLeg", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-0.07138485f, 0.2288861f, 0.1890103f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.1110065f, -0.00674718f, 0.14478634f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{-1.7523978f, -1.8757001f, -2.070933f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{12.198445f, 12.162454f, 11.961322f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{1.0550476f, 0.00049596286f, -0.47973594f}, new byte[]{1, 2, 2}),
                new Track("rightLeg", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.42535f, 0.91433847f, -0.090003096f}, new byte[]{1, 2, 2}),
                new Track("torso", "pitch", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.10027349f, -0.19690698f, -0.19432575f}, new byte[]{1, 2, 2}),
                new Track("torso", "roll", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.06395365f, -0.004595633f, -0.00520467f}, new byte[]{1, 2, 2}),
                new Track("torso", "x", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, 0.0f, 0.0f}, new byte[]{1, 2, 2}),
                new Track("torso", "y", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.0f, -0.016019942f, -0.010679961f}, new byte[]{1, 2, 2}),
                new Track("torso", "yaw", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.9875986f, 0.029255055f, -0.48942018f}, new byte[]{1, 2, 2}),
                new Track("torso", "z", new float[]{8.0f, 11.0f, 20.0f}, new float[]{0.17564261f, -0.13069555f, -0.18155934f}, new byte[]{1, 2, 2})
        });
        register(clip);
    }

}
