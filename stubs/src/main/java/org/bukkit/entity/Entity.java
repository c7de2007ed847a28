// Stand-in for the Spigot 1.16 server and API (not Bukkit's code): only what VanillaFeatures and its console need.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final EntityType type;
    protected Location location;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private int ticksLived;

    public Entity(Location location, EntityType type) {
        this.location = location.clone();
        this.type = type;
    }

    public EntityType getType() {
        return type;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location to) {
        location = to.clone();
        return true;
    }

    public void setTicksLived(int ticks) {
        ticksLived = ticks;
    }

    /** Seats the passenger on this entity, where it stands. */
    public boolean addPassenger(Entity passenger) {
        passengers.add(passenger);
        passenger.vehicle = this;
        passenger.location = getLocation();
        return true;
    }

    public boolean isInsideVehicle() {
        return vehicle != null;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public boolean leaveVehicle() {
        if (vehicle == null) {
            return false;
        }
        vehicle.passengers.remove(this);
        vehicle = null;
        return true;
    }

    /** Takes the entity out of its world and unseats its riders. */
    public void remove() {
        getWorld().getEntities().remove(this);
        for (Entity passenger : new ArrayList<>(passengers)) {
            passenger.leaveVehicle();
        }
    }
}
