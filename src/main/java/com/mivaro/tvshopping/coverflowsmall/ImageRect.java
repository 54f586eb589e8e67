/*
 * Builds a flat textured rectangle for the cover-flow and draws it with a shader program loaded
 * from assets. The constructor fills direct float buffers with positions, texture coordinates and
 * +z normals for a quad of half-height fRectUnitSize and aspect fRectRatio, then links the shaders
 * and caches every attribute and uniform location. drawSelf uploads the MatrixState matrices, the
 * per-picture state values, camera and light, binds the three buffers and the given texture on
 * unit 0, and draws vCount vertices as triangles. initVertexDataNew can replace the same buffers
 * and vCount with a grid of iSplitToX by iSplitToY cells. GLES20 calls run from the constructor,
 * so it needs a current GL context.
 */
package com.mivaro.tvshopping.coverflowsmall;

import android.opengl.GLES20;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class ImageRect 
{	
	private static final String TAG = "ImageRect >>>";
	
    FloatBuffer mVertexBuffer;
    FloatBuffer mTexCoorBuffer;
    FloatBuffer mNormalBuffer;
    /**
     * Number of vertices drawn by glDrawArrays; it has to match the vertex count held in all three
     * buffers.
     */
    int vCount=0;   
    int mProgram;
    /**
     * Half-height of the quad; half-width is fRectUnitSize * fRectRatio.
     */
    float fRectUnitSize = 1.0f;
    float fRectRatio = 0.0f;
    int rect_count = 0;
    /**
     * Grid columns and rows used only by initVertexDataNew; with both at 1 it produces one cell
     * covering the whole quad.
     */
    int iSplitToX = 1;
    int iSplitToY = 1;
    String mVertexShader;
    String mFragmentShader;
    int maPositionHandle;
    int maTexCoorHandle;
    int maCameraHandle; 
    int maNormalHandle;
    int maLightLocationHandle; 
    int muMVPMatrixHandle;
    int muMMatrixHandle;
    int maDisplayStateHandle;
    int maPicCountHandle;
    int maPicPosHandle;
    int maIsMovingHandle;
    int maMovingDirHandle;
    int maImgRatioHandle;
    int maAlphaHandle;
    
    /**
     * Geometry is built before the shader, and both need a current GL context only for the shader
     * step.
     */
    public ImageRect(SmallSurfaceView mv, float fRectSize, float RectRatio) 
    {
    	this.fRectUnitSize = fRectSize;
    	this.fRectRatio = RectRatio;
    	
        initVertexData(); 
        initShader(mv);
    }
    
    /**
     * Two triangles, top-left/bottom-left/bottom-right then bottom-right/top-right/top-left, both
     * counter-clockwise when seen from +z. The quad spans x in [-u*r, u*r] and y in [-u, u] at z =
     * 0; for example u = 1 and r = 16/9 gives x in [-1.778, 1.778] and y in [-1, 1].
     */
    public void initVertexData()  
    {
    	vCount = 6;
    	//坐标与纹理坐标一一对应
        float vertices[]={
        		-fRectUnitSize * fRectRatio,fRectUnitSize,0,
        		-fRectUnitSize * fRectRatio,-fRectUnitSize,0,
        		fRectUnitSize * fRectRatio,-fRectUnitSize,0,
        		
        		fRectUnitSize * fRectRatio,-fRectUnitSize,0,
        		fRectUnitSize * fRectRatio, fRectUnitSize,0,
        		-fRectUnitSize * fRectRatio,fRectUnitSize,0
        	};
        
        // One +z normal per vertex, six in all, matching vCount.
        float[] normals = new float[]{
    	    0, 0, 1,
    	    0, 0, 1,
    	    0, 0, 1, 
    	    0, 0, 1,
    	    0, 0, 1,
    	    0, 0, 1
    	};

        //创建顶点坐标数据缓冲  
        //vertices.length*4是因为一个坐标点用三个x,y,z表示，一个浮点数为4字节  
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);   
        // GL reads the raw bytes of the buffer, so they must be in the device's native byte order.
        vbb.order(ByteOrder.nativeOrder());									//设置字节顺序
        mVertexBuffer = vbb.asFloatBuffer();									//转换为float型缓冲  
        mVertexBuffer.put(vertices);												//向缓冲区中放入顶点坐标数据  
        // put() advances the position to the end; resetting it to 0 makes glVertexAttribPointer
        // read from the first float.
        mVertexBuffer.position(0);	
             
        //创建顶点纹理数据缓冲  
        float textures[]=new float[vCount*2];
        // v = 0 is paired with the top edge (y = +u) and v = 1 with the bottom, in the same vertex
        // order as the positions above.
        textures[0]=0.0f;		// for 1st triangle
        textures[1]=0.0f;
        
        textures[2]=0.0f;
        textures[3]=1.0f;
        
        textures[4]=1.0f;
        textures[5]=1.0f;
        
        textures[6]=1.0f;		// for 2nd triangle
        textures[7]=1.0f;
        
        textures[8]=1.0f;
        textures[9]=0.0f;
        
        textures[10]=0.0f;
        textures[11]=0.0f;
        
       
        ByteBuffer cbb = ByteBuffer.allocateDirect(textures.length*4);
        cbb.order(ByteOrder.nativeOrder());//设置字节顺序  
        mTexCoorBuffer = cbb.asFloatBuffer();//转换为Float型缓冲  
        mTexCoorBuffer.put(textures);//向缓冲区中放入顶点纹理坐标数据  
        mTexCoorBuffer.position(0);//设置缓冲区起始位置
        
        ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length*4);
        nbb.order(ByteOrder.nativeOrder());
        mNormalBuffer = nbb.asFloatBuffer();
        mNormalBuffer.put(normals);
        mNormalBuffer.position(0);
    }
    
    /**
     * Rejects a split count below 1 with a log and no change, so the buffers from initVertexData
     * stay in use. Otherwise each of iSplitToX * iSplitToY cells gets two triangles; for 2 by 1
     * that is vCount 12, 36 position floats and 24 texture floats.
     */
    public void initVertexDataNew()
    {
    	if(iSplitToX < 1 || iSplitToY < 1)
    	{
    		Log.e(TAG, "iSplitToN number error!!!!!");
    		
    		return ;
    	}
    	
    	rect_count = iSplitToX * iSplitToY;
    	
    	vCount = rect_count * 2 * 3;

    	//创建顶点纹理数据缓冲 , 坐标与纹理坐标一一对应
        float vertices[]=new float[vCount *3];
        float textures[]=new float[vCount *2];
        
        // Each cell takes 6 vertices: 6 * 3 = 18 position floats and 6 * 2 = 12 texture floats, so
        // cell n starts at 18n and 12n.
        int vertice_n = 18;
        int texture_n = 12;
        
        for(int row=0; row<iSplitToY; row++)
        {
        	for(int column=0; column<iSplitToX; column++)
        	{
        		//坐标与纹理坐标一一对应
        		int n = iSplitToX*row + column;
        		//Left top
        		vertices[vertice_n*n]    = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)column/(float)iSplitToX);
        		// y moves top to bottom by row, so row 0 starts at +u, and the matching v grows
        		// from 0 downward as in initVertexData.
        		vertices[vertice_n*n+1]  = fRectUnitSize - 2.0f * fRectUnitSize * ((float)row/(float)iSplitToY);
        		vertices[vertice_n*n+2]  = 0.0f;
        		        		
        		textures[texture_n*n]    = (float)column/(float)iSplitToX;
        		textures[texture_n*n+1]  = (float)row/(float)iSplitToY;
        		        		
        		//Left bottom
        		vertices[vertice_n*n+3]  = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)column/(float)iSplitToX);
        		vertices[vertice_n*n+4]  = fRectUnitSize - 2.0f * fRectUnitSize * ((float)(row+1)/(float)iSplitToY);
        		vertices[vertice_n*n+5]  = 0.0f;
        		
        		textures[texture_n*n+2]  = (float)column/(float)iSplitToX;
        		textures[texture_n*n+3]  = (float)(row+1)/(float)iSplitToY;
        		
        		//Right bottom
        		vertices[vertice_n*n+6]  = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)(column+1)/(float)iSplitToX);
        		vertices[vertice_n*n+7]  = fRectUnitSize - 2.0f * fRectUnitSize * ((float)(row+1)/(float)iSplitToY);
        		vertices[vertice_n*n+8]  = 0.0f;
        		        		
        		textures[texture_n*n+4]  = (float)(column+1)/(float)iSplitToX;
        		textures[texture_n*n+5]  = (float)(row+1)/(float)iSplitToY;
        		        		
        		//Right bottom
        		vertices[vertice_n*n+9]  = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)(column+1)/(float)iSplitToX);
        		vertices[vertice_n*n+10] = fRectUnitSize - 2.0f * fRectUnitSize * ((float)(row+1)/(float)iSplitToY);
        		vertices[vertice_n*n+11] = 0.0f;
        		       		
        		textures[texture_n*n+6]  = (float)(column+1)/(float)iSplitToX;
        		textures[texture_n*n+7]  = (float)(row+1)/(float)iSplitToY;
        		        		
        		//Right top
        		vertices[vertice_n*n+12] = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)(column+1)/(float)iSplitToX);
        		vertices[vertice_n*n+13] = fRectUnitSize - 2.0f * fRectUnitSize * ((float)row/(float)iSplitToY);
        		vertices[vertice_n*n+14] = 0.0f;
        		        		
        		textures[texture_n*n+8]  = (float)(column+1)/(float)iSplitToX;
        		textures[texture_n*n+9]  = (float)row/(float)iSplitToY;
        		        		
        		//Left top
        		vertices[vertice_n*n+15] = -fRectUnitSize * fRectRatio + 2.0f * fRectUnitSize * fRectRatio * ((float)column/(float)iSplitToX);
        		vertices[vertice_n*n+16] = fRectUnitSize - 2.0f * fRectUnitSize * ((float)row/(float)iSplitToY);
        		vertices[vertice_n*n+17] = 0.0f;
        		       		
        		textures[texture_n*n+10] = (float)column/(float)iSplitToX;
        		textures[texture_n*n+11] = (float)row/(float)iSplitToY;      		
        	}
        }
        
        // Every vertex gets the same +z normal because the grid stays flat at z = 0.
        float[] normals = new float[vCount*3];

        for(int i=0; i<vCount; i++)
        {
        	normals[i*3+0] = 0.0f;
        	normals[i*3+1] = 0.0f;
        	normals[i*3+2] = 1.0f;
        }
        
        //创建顶点坐标数据缓冲  
        //vertices.length*4是因为一个坐标点用三个x,y,z表示，一个浮点数为4字节  
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);   
        vbb.order(ByteOrder.nativeOrder());								//设置字节顺序
        mVertexBuffer = vbb.asFloatBuffer();							// 转换为float型缓冲  
        mVertexBuffer.put(vertices);									// 向缓冲区中放入顶点坐标数据  
        mVertexBuffer.position(0);	
             
       
        ByteBuffer cbb = ByteBuffer.allocateDirect(textures.length*4);
        cbb.order(ByteOrder.nativeOrder());						      // 设置字节顺序  
        mTexCoorBuffer = cbb.asFloatBuffer();						  // 转换为Float型缓冲  
        mTexCoorBuffer.put(textures);								  // 向缓冲区中放入顶点纹理坐标数据  
        mTexCoorBuffer.position(0);									  // 设置缓冲区起始位置
        
        ByteBuffer nbb = ByteBuffer.allocateDirect(normals.length*4);
        nbb.order(ByteOrder.nativeOrder());
        mNormalBuffer = nbb.asFloatBuffer();
        mNormalBuffer.put(normals);
        mNormalBuffer.position(0);
        
    }
    
    /**
     * Reads small_vertex.sh and small_frag.sh through the view's resources and links them; a name
     * that is not active in the linked program gives location -1, and GL ignores uniform writes to
     * -1.
     */
    public void initShader(SmallSurfaceView mv)
    {
        //加载顶点着色脚本内容
        mVertexShader = ShaderUtil.loadFromAssetsFile("small_vertex.sh", mv.getResources());
        //加载片元着色脚本内容
        mFragmentShader = ShaderUtil.loadFromAssetsFile("small_frag.sh", mv.getResources());
        mProgram = ShaderUtil.createProgram(mVertexShader, mFragmentShader);
        maPositionHandle = GLES20.glGetAttribLocation(mProgram, "aPosition");
        maTexCoorHandle = GLES20.glGetAttribLocation(mProgram, "aTexCoor");
        maAlphaHandle = GLES20.glGetUniformLocation(mProgram, "aAlphaValue");
       
        maPicPosHandle = GLES20.glGetUniformLocation(mProgram, "aPicPosValue");
        maPicCountHandle = GLES20.glGetUniformLocation(mProgram, "aPicCountValue");
        maIsMovingHandle = GLES20.glGetUniformLocation(mProgram, "aIsMovingValue");
        maMovingDirHandle = GLES20.glGetUniformLocation(mProgram, "aMovingDirValue");
        maDisplayStateHandle = GLES20.glGetUniformLocation(mProgram, "aDisplayStateValue");
        maImgRatioHandle = GLES20.glGetUniformLocation(mProgram, "aImgRatioValue");
        
        maNormalHandle = GLES20.glGetAttribLocation(mProgram, "aNormal"); 
        maCameraHandle = GLES20.glGetUniformLocation(mProgram, "uCamera");   
        maLightLocationHandle = GLES20.glGetUniformLocation(mProgram, "uLightLocation");	
        muMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix"); 
        muMMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMMatrix");
    }
    
    /**
     * Each scalar is wrapped in a one-element array for the glUniform*v calls. The matrices come
     * from MatrixState's current state, so the caller sets the transform for this picture before
     * calling.
     */
    public void drawSelf(int PicPos, int PicCount, int IsMoving, int MovingDir, int texId, float imgRatio, float Alpha, int DisplayState)
    {       
    	int[] iPicPos = new int[]{PicPos};
    	int[] iPicCount = new int[]{PicCount};
    	int[] iIsMoving = new int[]{IsMoving};
    	int[] iMovingDir = new int[]{MovingDir};
    	float fimgRatio[] = new float[]{imgRatio};
    	float AlphaValues[]=new float[]{Alpha};
    	int[] iDisplayState = new int[]{DisplayState};
        // The program must be current first, because glUniform calls apply to the program in use.
        GLES20.glUseProgram(mProgram);//制定使用某套shader程序                                     
        GLES20.glUniformMatrix4fv(muMVPMatrixHandle, 1, false, MatrixState.getFinalMatrix(), 0);     
        GLES20.glUniformMatrix4fv(muMMatrixHandle, 1, false, MatrixState.getMMatrix(), 0);        
        
        GLES20.glUniform1fv(maAlphaHandle,1,AlphaValues,0);
        GLES20.glUniform1iv(maPicPosHandle,1,iPicPos,0);
        GLES20.glUniform1iv(maPicCountHandle,1,iPicCount,0);
        GLES20.glUniform1iv(maIsMovingHandle,1,iIsMoving,0);
        GLES20.glUniform1iv(maMovingDirHandle,1,iMovingDir,0);
        GLES20.glUniform1iv(maDisplayStateHandle,1,iDisplayState,0);
        GLES20.glUniform1fv(maImgRatioHandle,1,fimgRatio,0);
        
        // Sends one vec3 each for camera and light, read from MatrixState's buffers.
        GLES20.glUniform3fv(maCameraHandle, 1, MatrixState.cameraFB);	    
        GLES20.glUniform3fv(maLightLocationHandle, 1, MatrixState.lightPositionFB);

        //将顶点法向量数据传入渲染管线       
        GLES20.glVertexAttribPointer(maNormalHandle, 3, GLES20.GL_FLOAT, false, 3*4, mNormalBuffer);
        
        //将顶点位置数据传入渲染管线
        GLES20.glVertexAttribPointer(maPositionHandle, 3, GLES20.GL_FLOAT, false, 3*4, mVertexBuffer);
        // Texture coordinates are two floats per vertex with an 8-byte stride, unlike the 12-byte
        // stride of positions and normals.
        GLES20.glVertexAttribPointer(maTexCoorHandle, 2, GLES20.GL_FLOAT, false, 2*4, mTexCoorBuffer);
        GLES20.glEnableVertexAttribArray(maPositionHandle);  
        GLES20.glEnableVertexAttribArray(maTexCoorHandle);
        GLES20.glEnableVertexAttribArray(maNormalHandle);
        // The texture is bound on unit 0, replacing whatever was bound there before this draw.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texId);
        // Draws vCount vertices as separate triangles, so vCount and the buffers have to come from
        // the same init call.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vCount);
    } 
}
