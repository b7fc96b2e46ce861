package com.galraren.compat;

public final class HumanCompanionCompat {

    /** One animated property of a model part: keyframe ticks, their values and a per-keyframe easing id. */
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

    // --- Animation clips -----------------------------------------------
    private static void register_two_handed_slam_heavy() {
        register(new Clip("two_handed_slam_heavy", 24.0f, new Track[] {
            new Track("head", "pitch", new float[] { 10.0f }, new float[] { -0.7956093f }, new byte[] { 3 }),
            new Track("head", "roll", new float[] { 10.0f }, new float[] { 0.06546651f }, new byte[] { 3 }),
            new Track("head", "x", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("head", "y", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("head", "yaw", new float[] { 10.0f }, new float[] { -0.10855032f }, new byte[] { 3 }),
            new Track("head", "z", new float[] { 10.0f }, new float[] { 0.0f }, new byte[] { 3 }),
            new Track("leftArm", "pitch", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -3.767319f, -2.2431746f, -2.5265532f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "roll", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -0.32130605f, -0.43923417f, -0.5232363f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "x", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 5.0f, 5.028235f, 5.028235f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "y", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.0590792f, 2.5066795f, 2.5066795f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "yaw", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -0.5102909f, 0.35128808f, 0.19583338f }, new byte[] { 3, 1, 3 }),
            new Track("leftArm", "z", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.6677058f, -2.118809f, -2.118809f }, new byte[] { 3, 1, 3 }),
            new Track("leftLeg", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.7270125f, 0.2349936f, -1.5160304f, -1.8447261f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.22539558f, 0.09806886f, 0.25452295f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 1.9f, 1.9f, 1.9f, 1.9f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 11.93765f, 12.0f, 12.0f, 12.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.04161431f, -0.5344253f, -0.4928392f }, new byte[] { 3, 1, 3, 3 }),
            new Track("leftLeg", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.38914233f, -0.1f, -0.1f, -0.1f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightArm", "pitch", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -3.808293f, -2.1839836f, -2.4966762f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "roll", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 0.24703372f, 0.44073716f, 0.49883902f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "x", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { -5.0f, -4.9641333f, -4.9641333f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "y", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.0590792f, 2.2509737f, 2.2509737f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "yaw", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 0.40897036f, -0.28036645f, -0.13636605f }, new byte[] { 3, 1, 3 }),
            new Track("rightArm", "z", new float[] { 7.0f, 10.0f, 20.0f }, new float[] { 1.667706f, -2.0767593f, -2.0767593f }, new byte[] { 3, 1, 3 }),
            new Track("rightLeg", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.41776273f, 0.20123234f, -1.5010579f, -1.6838341f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.23658451f, -0.03889242f, -0.11276656f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { -1.9f, -1.9f, -1.9f, -1.9f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 12.0f, 12.0f, 12.0f, 12.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.034954272f, 0.40277904f, 0.38422567f }, new byte[] { 3, 1, 3, 3 }),
            new Track("rightLeg", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.1f, 0.1f, 0.1f, 0.1f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "pitch", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.5136804f, -1.6981399f, -1.5369881f, -1.7301186f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "roll", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.025346186f, 0.02014678f, 0.026303913f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "x", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "y", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0035941356f, 0.117629685f, -0.065507494f, -0.04075923f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "yaw", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.0f, -0.030363612f, -0.034035932f, -0.029537879f }, new byte[] { 3, 1, 3, 3 }),
            new Track("torso", "z", new float[] { 7.0f, 10.0f, 13.0f, 20.0f }, new float[] { 0.06469445f, -0.28873998f, -0.13035107f, -0.011559382f }, new byte[] { 3, 1, 3, 3 }),
        }));
    }

    private static void register_two_handed_slash_horizontal_left() {
        register(new Clip("two_handed_slash_horizontal_left", 30.0f, new Track[] {
            new Track("head", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.25396863f, -0.30673718f, -0.4429051f, -0.31872123f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.07552371f, 0.18925147f, 0.35935822f, 0.35831574f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.299404f, -0.64200765f, -1.1828212f, -1.1838654f }, new byte[] { 3, 1, 2, 3 }),
            new Track("head", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f, 0.0f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.4206077f, -1.8017236f, -1.6197022f, -1.4776067f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.16468939f, 0.13112499f, -0.05602376f, -0.16207835f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 4.594475f, 3.2465904f, 3.2465904f, 3.2465904f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.3642282f, 2.184558f, 2.184558f, 2.184558f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.012966678f, -0.39670566f, -0.11918044f, 0.28973752f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftArm", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.991305f, -2.1328833f, -2.1328833f, -2.1328833f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.24002825f, -0.32597816f, -0.43814334f, -0.38373458f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.074723564f, 0.1970825f, 0.3475575f, 0.36136642f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 1.8582977f, 1.8962908f, 2.957757f, 2.957757f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 12.03105f, 12.001148f, 11.972165f, 11.972165f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.29777956f, -0.6305984f, -1.1784667f, -1.1796726f }, new byte[] { 3, 1, 2, 3 }),
            new Track("leftLeg", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.22453392f, -0.09539346f, 0.09178106f, 0.09178106f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.3055266f, -1.9000022f, -1.6768864f, -1.6416159f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -0.26745436f, 0.20259508f, -0.23183633f, -0.29662746f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -2.54161f, -2.5190828f, -4.7340994f, -4.7340994f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 2.8421755f, 2.546754f, 3.1754675f, 3.1754675f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -1.0242941f, -0.97193265f, 0.46671066f, 0.85095304f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightArm", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -3.377779f, -3.3338385f, -0.3589145f, -0.3589145f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.6568389f, -0.07095354f, -0.21285875f, -0.13086058f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "roll", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.19941486f, 0.010215164f, -0.005273167f, 0.054894216f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "x", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { -2.4612124f, -1.9f, -2.8414366f, -2.8414366f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "y", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 11.955886f, 12.0f, 11.937195f, 11.937195f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.46929008f, 0.006070764f, 0.024559762f, 0.0101199895f }, new byte[] { 3, 1, 2, 3 }),
            new Track("rightLeg", "z", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.2769324f, 0.1f, -0.64807844f, -0.64807844f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "pitch", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.2443461f, -0.23097533f, -0.31415927f, 0.022788262f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "roll", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { -0.005715197f, 0.15707964f, -0.14736646f }, new byte[] { 1, 2, 3 }),
            new Track("torso", "x", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 3 }),
            new Track("torso", "y", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { 0.0f, 0.0f, 0.0f }, new byte[] { 1, 3, 3 }),
            new Track("torso", "yaw", new float[] { 9.0f, 11.0f, 14.0f, 20.0f }, new float[] { 0.31415927f, -0.6546922f, -1.2042772f, -1.1988492f }, new byte[] { 3, 1, 2, 3 }),
            new Track("torso", "z", new float[] { 11.0f, 14.0f, 20.0f }, new float[] { -0.06255454f, -0.13391304f, -0.08757635f }, new byte[] { 1, 3, 3 }),
        }));
    }
}
