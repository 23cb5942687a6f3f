// Stands in for PanoramaGL's timer (R8 name a_2; the library is not served): the callback interface b_2 it calls on each tick.
package com.panoramagl.ios;

public class a_2 {
    public interface b_2 {
        void a(Object[] args);
    }
}
