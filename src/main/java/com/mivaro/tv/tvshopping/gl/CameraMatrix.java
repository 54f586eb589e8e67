/*
 * Static, shared matrix state for a GL scene: a model matrix with a ten-deep push/pop stack, a
 * frustum projection, and a fixed look-at view. Camera and light positions are copied into direct
 * native-order float buffers for shader uniforms. modelMatrix starts null, so resetModelMatrix
 * must run before translate, pushMatrix or getMvpMatrix, and setCamera and setLight must run
 * before their buffers are read.
 */
package com.mivaro.tv.tvshopping.gl;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class CameraMatrix {

	private static float[] modelMatrix;
	private static float[] projectionMatrix = new float[16];
	private static float[] viewMatrix = new float[16];

	public static float[] lightPosition = new float[]{0, 0, 0};
	public static float[] cameraPosition = new float[]{0, 0, 1};

	/**
	 * A rotation of 0 degrees yields the identity matrix.
	 */
	public static void resetModelMatrix() {
	    modelMatrix = new float[16];
	    Matrix.setRotateM(modelMatrix, 0, 0, 1.0f, 0, 0);
	}
	
	public static void setFrustum(float left, float right) {
		// The near plane is 4 and the far plane 100. The camera at z = 4.5 puts geometry at z = 0
		// 4.5 units away, inside that range.
		Matrix.frustumM(projectionMatrix, 0, left, right, -1, 1, 4, 100);
	}

	public static void translate(float x, float y, float z) {
		Matrix.translateM(modelMatrix, 0, x, y, z);
	}
	
	static float[][] matrixStack = new float[10][16];
	static int stackDepth = -1;
	/**
	 * Copies the model matrix's values rather than its reference. More than ten nested pushes, or
	 * a pop with no matching push, indexes outside the stack.
	 */
	public static void pushMatrix() {
		stackDepth++;
		for(int i = 0; i< 16;i++){
			matrixStack[stackDepth][i] = modelMatrix[i];
		}		
	}
	
	public static void popMatrix() {
		for(int i = 0; i< 16;i++){
			modelMatrix[i] = matrixStack[stackDepth][i];
		}		
		stackDepth--;
	}	
	
	public static void setCamera() {
		Matrix.setLookAtM(viewMatrix, 0, 0, 0, 4.5f, 0, 0, 0, 0, 1, 0);
	    cameraPositionValues[0] = 0;
	    cameraPositionValues[1] = 0;
	    cameraPositionValues[2] = 4.5f;
	    cameraByteBuffer.clear();
		cameraByteBuffer.order(ByteOrder.nativeOrder());
		cameraBuffer = cameraByteBuffer.asFloatBuffer();
		cameraBuffer.put(cameraPositionValues);
		cameraBuffer.position(0);
	}
 
	
	static ByteBuffer cameraByteBuffer   = ByteBuffer.allocateDirect(3*4);
	public static FloatBuffer cameraBuffer;  
	static float[] cameraPositionValues = new float[3];
	static float[] mvpResult = new float[16];
	/**
	 * Returns projection × view × model in one shared array that each call overwrites.
	 */
	public static float[] getMvpMatrix() {
		Matrix.multiplyMM(mvpResult, 0, viewMatrix, 0, modelMatrix, 0);
		Matrix.multiplyMM(mvpResult, 0, projectionMatrix, 0, mvpResult, 0);
		return mvpResult;
	}
	
	public static float[] getModelMatrix() {
		return modelMatrix;
	}


    static ByteBuffer lightByteBuffer   = ByteBuffer.allocateDirect(3*4);
	public static FloatBuffer lightBuffer; 
    public static void setLight(){
    	lightByteBuffer.clear();
    	lightPosition[0] = 0;
    	lightPosition[1] = 5;
    	lightPosition[2] = 5;
		lightByteBuffer.order(ByteOrder.nativeOrder());
		lightBuffer = lightByteBuffer.asFloatBuffer();
		lightBuffer.put(lightPosition);
		lightBuffer.position(0);
	}
}
