/*
 * Static factories that each make a one-off ItemStack, set its display name plus optional lore,
 * enchantment or dye colour on its meta, and then write the meta back with setItemMeta, without
 * which the changes would not reach the stack.
 */
package de.elviria.vanillafeatures.utils;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemManager {

    public static ItemStack createItem(Material m, String displayname) {
        ItemStack item = new ItemStack(m);
        ItemMeta mitem = item.getItemMeta();
        mitem.setDisplayName(displayname);
        item.setItemMeta(mitem);
        return item;
    }
    public static ItemStack createLoreItem(Material m, String displayname, List<String> lore) {
        ItemStack item = new ItemStack(m);
        ItemMeta mitem = item.getItemMeta();
        mitem.setDisplayName(displayname);
        mitem.setLore(lore);
        item.setItemMeta(mitem);
        return item;
    }
    public static ItemStack createPaintball(Material m, String displayName, Integer amount,String[] lore) {
        // The Integer amount is unboxed, so null throws. Arrays.asList wraps the lore array as a
        // fixed-size list.
        ItemStack item = new ItemStack(m, amount);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(displayName);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    public static ItemStack createenchantItem(Material m, String displayname) {
        ItemStack item = new ItemStack(m);
        ItemMeta mitem = item.getItemMeta();
        mitem.setDisplayName(displayname);
        // Level 10 exceeds the normal cap, which the true flag allows. Hiding enchants leaves only
        // the glint visible.
        mitem.addEnchant(Enchantment.DURABILITY, 10, true);
        mitem.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(mitem);
        return item;
    }
    public static ItemStack createColorLeather(Material m, String displayname, Color color) {
        ItemStack i = new ItemStack(m);

        // The cast needs a material whose meta is a LeatherArmorMeta, such as leather armour. Any
        // other material throws ClassCastException.
        LeatherArmorMeta m2 = (LeatherArmorMeta) i.getItemMeta();
        m2.setDisplayName(displayname);
        m2.setColor(color);
        i.setItemMeta(m2);
        return i;
    }
}
