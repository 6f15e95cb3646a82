// Stand-in for AndEngine's vertex buffer manager: nothing is drawn, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
