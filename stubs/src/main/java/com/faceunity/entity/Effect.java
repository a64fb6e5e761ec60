// Stand-in for the FaceUnity demo module (com.faceunity.entity.Effect): a sticker effect (the app passes none).
package com.faceunity.entity;

public class Effect {
}
