package com.galraren.compat;

// Clip and track holder types, and builders that register slash animation clips.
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

    private static void register_one_handed_slash_horizontal_right() {
        register(new Clip("one_handed_slash_horizontal_right", 30.0F, new Track[] {
                new Track("head", "pitch", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.022581292f, -0.017200535f, -0.15846565f, -0.11110422f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "roll", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.10025551f, 0.028019175f, 0.03595996f, 0.038126968f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "x", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "y", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "yaw", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.44274005f, 0.26420057f, 1.0214258f, 1.0217041f }, new byte[] { 3, 3, 3, 3 }),
                new Track("head", "z", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 3, 3, 3 }),
                new Track("leftArm", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.3953452f, 0.52864265f, 0.60210484f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.19343656f, -0.22134566f, -0.27797997f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 5.0f, 5.0f, 5.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 2.0f, 2.0f, 2.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.0020121834f, -0.069674894f, -0.53735185f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.20711963f, 0.28744504f, 0.054253146f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.14179978f, -0.022581765f, -0.1584961f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 2.0766523f, 1.9f, 1.9407881f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 12.018092f, 12.0f, 12.419474f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.48809296f, 0.8122687f, 0.7395331f }, new byte[] { 3, 2, 3 }),
                new Track("leftLeg", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.46143866f, -0.1f, -0.0029134364f }, new byte[] { 3, 2, 3 }),
                new Track("rightArm", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.38353553f, -1.5325606f, -1.3927183f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 1.5128536f, 0.19593965f, 0.17939974f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -5.7391033f, -4.9005594f, -4.9005594f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 3.7600842f, 2.1661482f, 2.1661482f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.9561475f, 0.87797314f, -0.6574605f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -0.18513533f, -2.395449f, -2.395449f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "pitch", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.21232834f, 0.09947252f, 0.013628993f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "roll", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.21791022f, 0.3218799f, 0.21103764f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "x", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { -1.9f, -2.076054f, -2.2747276f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "y", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 12.0f, 10.752451f, 11.969621f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "yaw", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.53046703f, 1.0469769f, 1.0400766f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "z", new float[] { 8.0f, 11.0f, 15.0f }, new float[] { 0.1f, 0.28965196f, 0.3169944f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "pitch", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.20804217f, -0.029857138f, -0.25103468f, -0.25103468f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "roll", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, -0.03767528f, -0.26784995f, -0.23616551f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "x", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "y", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.0f, 0.0f, -0.027639668f, 0.020604677f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "yaw", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { -0.45907333f, 0.26544812f, 0.9788968f, 0.97889686f }, new byte[] { 1, 3, 2, 2 }),
                new Track("torso", "z", new float[] { 8.0f, 9.0f, 11.0f, 15.0f }, new float[] { 0.17085317f, 0.0f, -0.18766698f, -0.15598273f }, new byte[] { 1, 3, 2, 2 })
        }));
    }

    private static void register_one_handed_slash_switch_blade_left() {
        register(new Clip("one_handed_slash_switch_blade_left", 30.0F, new Track[] {
                new Track("head", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.15846565f, -0.21068007f, -0.20394607f }, new byte[] { 1, 2, 2 }),
                new Track("head", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.03595996f, -0.11366227f, 0.10920248f }, new byte[] { 1, 2, 2 }),
                new Track("head", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("head", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("head", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.0214258f, 0.53765744f, -0.4791225f }, new byte[] { 1, 2, 2 }),
                new Track("head", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("leftArm", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.60210484f, 0.3300764f, -0.44714767f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.27797997f, -0.52802163f, -0.83649415f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 5.0f, 5.3707232f, 5.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 2.0f, 2.179184f, 2.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.53735185f, -0.24569517f, 0.5876096f }, new byte[] { 1, 3, 2 }),
                new Track("leftArm", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.89011997f, 0.0f }, new byte[] { 1, 3, 2 }),
                new Track("leftLeg", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.302934f, -0.4997299f, -0.5359077f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 3.170967e-05f, -0.080278605f, 0.15972151f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.9f, 1.8615425f, 1.8549545f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 12.0f, 9.755377f, 11.161828f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.8122034f, 0.5635635f, -0.5207899f }, new byte[] { 1, 2, 2 }),
                new Track("leftLeg", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.1f, -1.307118f, -1.5874971f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -1.4157692f, -1.7635639f, -2.8364432f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.20970516f, 0.0036244905f, -1.2513736f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -4.9005594f, -2.4726934f, -5.862568f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 2.1661482f, 1.763691f, 2.473627f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.9145772f, 0.21041851f, 1.4058509f }, new byte[] { 1, 2, 2 }),
                new Track("rightArm", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -2.395449f, -4.4713206f, -0.83045477f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.05876097f, 0.19255295f, 0.2091143f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.26340342f, -0.121628985f, 0.09639112f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -1.874354f, -1.8757001f, -1.8757001f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 12.217178f, 12.162454f, 12.162454f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 1.0360941f, 0.51550204f, -0.48231027f }, new byte[] { 1, 2, 2 }),
                new Track("rightLeg", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.11760924f, 0.91433847f, 0.91433847f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "pitch", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.25103468f, -0.19953844f, -0.19432575f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "roll", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.23616551f, -0.0053620534f, -0.00520467f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "x", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "y", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.0f, -0.016019942f, -0.010679961f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "yaw", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { 0.97889686f, 0.54195833f, -0.48942018f }, new byte[] { 1, 2, 2 }),
                new Track("torso", "z", new float[] { 8.0f, 12.0f, 20.0f }, new float[] { -0.18155934f, -0.1121396f, -0.18155934f }, new byte[] { 1, 2, 2 })
        }));
    }

}
