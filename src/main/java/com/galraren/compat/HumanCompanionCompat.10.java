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

    private static void register_two_handed_stab_right() {
        register(new Clip("two_handed_stab_right", 30.0F,
                new Track[]{
                        new Track("head", "pitch", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-0.09497477F, -0.5752370F, 0.03529363F}, new byte[]{3, 3, 3}),
                        new Track("head", "roll", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.008408482F, -0.21510279F, 0.00022935867F}, new byte[]{3, 3, 3}),
                        new Track("head", "x", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "y", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "yaw", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-1.0357947F, 0.34097230F, -0.002509688F}, new byte[]{3, 3, 3}),
                        new Track("head", "z", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("leftArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.65506430F, -2.0401870F, -1.7239667F, -1.0413888F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.13733820F, -0.21517818F, -0.075327195F, 0.49405485F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.6715470F, 3.0810406F, 3.7457783F, 5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.9808979F, 1.5370560F, 1.6205196F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.2810267F, 0.82864390F, 0.8524035F, 0.35705125F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.6425781F, -3.4223619F, -2.5959287F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.054040834F, 0.25209764F, 0.076710835F, -0.066724524F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.03536033F, -0.0889517F, -0.094716795F, -0.119313024F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.4222379F, 1.6725465F, 1.7674954F, 1.6469878F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.651803F, 12.045233F, 11.864024F, 11.886855F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.0264908F, 0.017471174F, -0.10106747F, -0.44822124F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.13841105F, -1.0645803F, -0.26687607F, 0.2393783F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.547213F, -1.9358218F, -1.6854069F, -1.069127F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.004860116F, 0.077041670F, -0.1269695F, -0.23760766F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.9776297F, -5.082658F, -4.921702F, -5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.0F, 1.8634691F, 1.8426857F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.49733597F, -0.14229800F, -0.24257462F, -0.8220409F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.7148665F, -1.3248785F, -1.0748901F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.15053967F, -0.56542176F, -0.51845366F, 0.050502114F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.23820691F, -0.18737169F, -0.09736719F, 0.12382352F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.7083697F, -3.4663413F, -3.025674F, -1.7807066F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{12.154407F, 8.7117930F, 10.351378F, 11.751318F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.44258788F, 0.32849290F, 0.15216367F, -0.04571989F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.72122484F, -2.2292027F, -1.9297088F, 0.26780352F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.17404519F, -0.54105204F, -0.48231277F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.14929421F, 0.0F, -0.023864282F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "x", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("torso", "y", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, -0.1F, -0.025F}, new byte[]{3, 3, 3}),
                        new Track("torso", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.0264701F, 0.40142572F, 0.29642147F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "z", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.14197694F, -0.26211128F, -0.15835889F}, new byte[]{3, 3, 3})
                }));
    }

    private static void register_two_handed_stab_left() {
        register(new Clip("two_handed_stab_left", 30.0F,
                new Track[]{
                        new Track("head", "pitch", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{-0.011357151F, -0.58617985F, 0.03529363F}, new byte[]{3, 3, 3}),
                        new Track("head", "roll", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.10723673F, 0.22458827F, 0.00022935867F}, new byte[]{3, 3, 3}),
                        new Track("head", "x", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "y", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("head", "yaw", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{1.0640837F, -0.3455670F, -0.002509688F}, new byte[]{3, 3, 3}),
                        new Track("head", "z", new float[]{9.0F, 11.0F, 20.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("leftArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.17540310F, -1.6281422F, -1.7842418F, -1.0413888F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.45012100F, -1.6747011F, -1.6687332F, 0.49405485F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.8763928F, 5.8384027F, 5.989639F, 5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.420971F, 2.9953365F, 3.5140982F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.17893326F, -0.31618437F, -0.310445F, 0.35705125F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.0894766F, -1.64472900F, -0.7954667F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.027116336F, -0.5956718F, -0.5956718F, -0.066724524F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.14392233F, 0.21773020F, 0.21773020F, -0.119313024F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{3.1196113F, 3.4879923F, 3.4879923F, 1.6469878F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.924451F, 8.9635105F, 10.146659F, 11.886855F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.33729437F, -0.33943874F, -0.33943874F, -0.44822124F}, new byte[]{3, 3, 3, 3}),
                        new Track("leftLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.86169136F, -2.0149598F, -2.7376719F, 0.2393783F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.72309726F, -1.6835470F, -1.6835470F, -1.069127F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.73223805F, -0.103076585F, -0.103076585F, -0.23760766F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.8931350F, -2.4393425F, -3.267998F, -5.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{2.467927F, 1.7452230F, 1.9626646F, 2.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-1.1136419F, -0.83446490F, -0.83446490F, -0.8220409F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightArm", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-2.1787900F, -2.5553617F, -2.1993895F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.13294213F, 0.23673652F, 0.050502114F, 0.050502114F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.26572263F, 0.14886601F, 0.12382352F, 0.12382352F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "x", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-3.3478575F, -1.4469228F, -1.4469228F, -1.7807066F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "y", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{11.4388485F, 11.751318F, 11.751318F, 11.751318F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.2261490F, -0.057762764F, -0.04571989F, -0.04571989F}, new byte[]{3, 3, 3, 3}),
                        new Track("rightLeg", "z", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{0.36872765F, -0.96855557F, -0.96855557F, 0.26780352F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "pitch", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.22336192F, -0.54835075F, -0.54835075F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "roll", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{-0.24612448F, 0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "x", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{0.0F, 0.0F, 0.0F}, new byte[]{3, 3, 3}),
                        new Track("torso", "y", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.0041203345F, -0.096749134F, -0.022717908F}, new byte[]{3, 3, 3}),
                        new Track("torso", "yaw", new float[]{9.0F, 11.0F, 14.0F, 20.0F},
                                new float[]{1.0624026F, -0.41032207F, -0.41032207F, 0.0F}, new byte[]{3, 3, 3, 3}),
                        new Track("torso", "z", new float[]{9.0F, 11.0F, 14.0F},
                                new float[]{-0.107128695F, -0.28018275F, -0.14755581F}, new byte[]{3, 3, 3})
                }));
    }
}
