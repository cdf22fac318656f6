// Stand-in for the EverythingMe providers library's Entity (no registry serves it): base of row objects.
package me.everything.core;

public class Entity {

    public Entity() {
    }
}
