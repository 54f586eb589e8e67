/*
 * Builds one textured rectangle from two triangles and draws it with a shader program read from
 * the assets small_vertex.sh and small_frag.sh. The constructor fills direct native-order buffers
 * for positions, texture coordinates and normals, compiles and links the program, and caches the
 * attribute and uniform locations. draw binds the program and pushes CameraMatrix's current
 * matrices, camera and light buffers, and the per-call values as uniforms. It then binds the given
 * texture on unit 0 and issues one six-vertex draw. Both steps need a current GL context on the
 * calling thread, and draw needs CameraMatrix set up first.
 */
package com.mivaro.tv.tvshopping.gl;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class PictureQuad {
	int vertexCount = 0;
    FloatBuffer vertexBuffer; 
    FloatBuffer texCoordBuffer;  
    FloatBuffer normalBuffer;
    
    int program;
    int positionHandle;
    int texCoordHandle;
    int alphaHandle;
    int picPosHandle;
	int picCountHandle;
	int isMovingHandle;
	int movingDirHandle;
	int displayStateHandle;
	int imgRatioHandle;
	int normalHandle;
	int cameraHandle;
	int lightHandle;
	int mvpHandle;
	int modelHandle;
	float halfWidth = 1.0f;
	float halfHeight = 0.0f;
	int textureId = 0;
	int countX = 1;
	int countY = 1;
    
    /**
     * Each scalar is wrapped in a one-element array because the glUniform*v calls used here take
     * an array plus an offset.
     */
    public final void draw(int picIndex_,int picCountValue, int isMoving, int movingDir, int textureId, float imgRatio,float alpha,int displayState){                   
    	int[] picIndex = {picIndex_};
    	int[] picCount = {picCountValue};
    	int[] moving = {isMoving};
    	int[] dir = {movingDir};
    	
    	float ratio[] = {imgRatio};
    	float a[] = {alpha};
    	int state[] = {displayState};
    	
        // The program must be in use before the glUniform calls, which set uniforms on the current
        // program.
        GLES20.glUseProgram(program);
        
		// CameraMatrix is read at draw time, so translations made before this call position the
		// quad.
		GLES20.glUniformMatrix4fv(mvpHandle, 1, false, CameraMatrix.getMvpMatrix(), 0);
    	GLES20.glUniformMatrix4fv(modelHandle, 1, false, CameraMatrix.getModelMatrix(), 0);
        
        GLES20.glUniform1fv(alphaHandle, 1, a, 0);
        GLES20.glUniform1iv(picPosHandle, 1, picIndex, 0);
        GLES20.glUniform1iv(picCountHandle, 1, picCount, 0);
        GLES20.glUniform1iv(isMovingHandle, 1, moving, 0);
        GLES20.glUniform1iv(movingDirHandle, 1, dir, 0);
        GLES20.glUniform1iv(displayStateHandle, 1, state, 0);
        GLES20.glUniform1fv(imgRatioHandle, 1, ratio, 0);
        
        // Both buffers are null until CameraMatrix.setCamera and setLight have run.
        GLES20.glUniform3fv(cameraHandle, 1, CameraMatrix.cameraBuffer);
        GLES20.glUniform3fv(lightHandle, 1, CameraMatrix.lightBuffer);
        
        
        // A stride of 3 * 4 is twelve bytes, three 4-byte floats per vertex, tightly packed.
        // Texture coordinates use 2 * 4.
        GLES20.glVertexAttribPointer(normalHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, normalBuffer);
        GLES20.glVertexAttribPointer(positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, vertexBuffer);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 2 * 4, texCoordBuffer);
        
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glEnableVertexAttribArray(normalHandle);
        
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // The textureId parameter shadows the field of the same name, so the texture passed in is
        // the one bound.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount); 
    }

    
    String vertexShaderSource, fragmentShaderSource;
    
    public PictureQuad(GalleryView view, float width, float height) {
    	halfWidth = width;
    	halfHeight = height;
    	vertexCount = 3 * 2;
    	
    	// x spans ±halfWidth*halfHeight and y spans ±halfWidth, so height scales the horizontal
    	// extent: width 1 and height 16/9 give x in ±1.78 and y in ±1. The triangles are top-left,
    	// bottom-left, bottom-right, then bottom-right, top-right, top-left.
    	float[] vertices = new float[] { 
    			   -halfWidth * halfHeight, halfWidth, 0.0f,
                   -halfWidth * halfHeight, -halfWidth, 0.0f,
                   halfWidth * halfHeight, -halfWidth, 0.0f,
                   
                   halfWidth * halfHeight, -halfWidth, 0.0f,
                   halfWidth * halfHeight, halfWidth, 0.0f, 
                   -halfWidth * halfHeight, halfWidth, 0.0f,
              
           };
    	
    	// Every normal points along +z, toward the camera that CameraMatrix.setCamera places at z
    	// = 4.5.
    	float[] normals = new float[]{
    			0.0f, 0.0f, 1.0f,
    			0.0f, 0.0f, 1.0f,
    			0.0f, 0.0f, 1.0f,
    			
    			0.0f, 0.0f, 1.0f,
    			0.0f, 0.0f, 1.0f,
    			0.0f, 0.0f, 1.0f,
    	};
    	
        // Four bytes per float. Native order and position 0 let GL read the buffer from its start.
        ByteBuffer bff = ByteBuffer.allocateDirect(vertices.length * 4);
        bff.order(ByteOrder.nativeOrder());
        vertexBuffer = bff.asFloatBuffer();
        vertexBuffer.put(vertices);
        vertexBuffer.position(0);

		float[] coords = new float[vertexCount * 2];

		 
        // These pair with the vertex order above: t is 0 at the top edge and 1 at the bottom, and
        // s is 0 at the left and 1 at the right.
        coords[0] = 0f; coords[1] = 0f;
        coords[2] = 0f; coords[3] = 1f;
        coords[4] = 1f; coords[5] = 1f; 
        
        coords[6] = 1f; coords[7] = 1f;
        coords[8] = 1f; coords[9] = 0f;
        coords[10] = 0f; coords[11] = 0f;
        
        ByteBuffer tff = ByteBuffer.allocateDirect(coords.length * 4);
        tff.order(ByteOrder.nativeOrder());
        texCoordBuffer = tff.asFloatBuffer();
        texCoordBuffer.put(coords);
        texCoordBuffer.position(0);
        
        ByteBuffer nff = ByteBuffer.allocateDirect(normals.length * 4);
        nff.order(ByteOrder.nativeOrder());
        normalBuffer = nff.asFloatBuffer();
        normalBuffer.put(normals);
        normalBuffer.position(0);
        
        // loadAsset returns null when an asset cannot be read, and that value is passed on to
        // compileShader.
        vertexShaderSource = ShaderUtil.loadAsset("small_vertex.sh", view.getResources());
        fragmentShaderSource = ShaderUtil.loadAsset("small_frag.sh", view.getResources());

        // compile both shaders and link them; program stays 0 on any failure
        int linkedProgram = 0;
        int vertexShader = ShaderUtil.compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderSource);
        if (vertexShader != 0) {
        	int fragmentShader = ShaderUtil.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource);
        	if (fragmentShader != 0) {
        		int newProgram = GLES20.glCreateProgram();
        		if (newProgram != 0) {
        			GLES20.glAttachShader(newProgram, vertexShader);
        			// checkGlError throws a RuntimeException when a GL error is pending, so the
        			// constructor can fail here.
        			ShaderUtil.checkGlError("glAttachShader");
        			GLES20.glAttachShader(newProgram, fragmentShader);
        			ShaderUtil.checkGlError("glAttachShader");
        			GLES20.glLinkProgram(newProgram);
        			int[] linkStatus = new int[1];
        			GLES20.glGetProgramiv(newProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);
        			// The info log is read before the program is deleted, because a deleted
        			// program name can no longer be queried.
        			if (linkStatus[0] != GLES20.GL_TRUE) {
        				Log.e("ES20_ERROR", "Could not link program: ");
        				Log.e("ES20_ERROR", GLES20.glGetProgramInfoLog(newProgram));
        				GLES20.glDeleteProgram(newProgram);
        			} else {
        				linkedProgram = newProgram;
        			}
        		}
        	}
        }
		program = linkedProgram;

        // A name the linked program does not have yields location -1, and GL ignores uniform calls
        // made with -1.
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoor"); 
        alphaHandle = GLES20.glGetUniformLocation(program, "aAlphaValue"); 
        picPosHandle = GLES20.glGetUniformLocation(program, "aPicPosValue");
        picCountHandle = GLES20.glGetUniformLocation(program, "aPicCountValue");
        isMovingHandle = GLES20.glGetUniformLocation(program, "aIsMovingValue");
        movingDirHandle = GLES20.glGetUniformLocation(program, "aMovingDirValue");
        displayStateHandle = GLES20.glGetUniformLocation(program, "aDisplayStateValue"); 
        imgRatioHandle = GLES20.glGetUniformLocation(program, "aImgRatioValue");
        normalHandle = GLES20.glGetAttribLocation(program, "aNormal");
        cameraHandle = GLES20.glGetUniformLocation(program, "uCamera");
        lightHandle = GLES20.glGetUniformLocation(program, "uLightLocation");
		mvpHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
		modelHandle = GLES20.glGetUniformLocation(program, "uMMatrix");
    }    
}
