/*
 * Registers six player commands with the Bukkit server and logs a line when the plugin is enabled
 * or disabled. Every command goes through one onCommand method, which picks a branch by command
 * name. Each branch follows the same order: check that command's permission node, then act on the
 * sender itself when no argument is given, or look up the player named by the first argument. Heal
 * and feed restore health or hunger, and the four gm commands set creative, survival, adventure or
 * spectator mode.
 */
package me.plugin.simpleaddons;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleAddons extends JavaPlugin{

    //WHEN PLUGIN IS ENABLED
    @Override
    public void onEnable(){
            // Logged through the server's logger, so the line appears in the console alongside
            // other server output.
            Bukkit.getServer().getLogger().info("SimpleAddons has been enabled!");

    }

    //WHEN PLUGIN IS DISABLED
    @Override
    public void onDisable(){
            // Only logs; no state is held, so there is nothing to release on disable.
            Bukkit.getServer().getLogger().info("SimpleAddons has been disabled!");
    }

    /**
     * Handles heal, feed, gmc, gms, gma and gmsp by comparing command names case-insensitively;
     * each matched branch returns from inside itself, so at most one branch runs per call.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
        // p stays null for the console or any other non-player sender; later code uses p only
        // where it cannot be null.
        Player p = sender instanceof Player ? (Player) sender : null;
        // Returning false makes Bukkit show the command's usage text, and this runs before any
        // permission check. For example, the console typing heal with no name stops here, while a
        // player typing heal with no name goes on to the self-heal branch.
        if(p == null && args.length == 0){ //Non-player senders must name a target
            return false;
        }

        //HEALS PLAYER
        if(cmd.getName().equalsIgnoreCase("heal")){

            // Permission is checked before the argument is read, so a sender without
            // simpleaddons.heal is refused even when the named player is offline.
            if(!sender.hasPermission("simpleaddons.heal")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }

            else if(args.length == 0){

                // p is non-null here because the guard above already rejected non-player senders
                // with no arguments. A value of 20.0 is the default full health, and setting fire
                // ticks to 0 puts out burning.
                p.setHealth(20.0);
                p.setFireTicks(0);
                p.sendMessage(ChatColor.BLUE + "You were healed!");
                return true;
            }

            else{
                // Only args[0] is read, and any extra arguments are ignored. A null result means
                // no online player matched, which is reported as offline.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    target.setHealth(20.0);
                    target.setFireTicks(0);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " has been healed!");
                    return true;
                }
                else{ //Sender is a player
                    // A player sender also notifies the target. If a player names themselves, they
                    // get both the healed and the has-healed-you messages.
                    target.setHealth(20.0);
                    target.setFireTicks(0);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " has been healed!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has healed you!");
                    return true;

                }
            }
        }

        //FEEDS PLAYER
        if(cmd.getName().equalsIgnoreCase("feed")){

            // Feed follows the same permission, self and target order as heal, under its own node
            // simpleaddons.feed.
            if(!sender.hasPermission("simpleaddons.feed")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }

            else if(args.length == 0){

                // A value of 20 fills the hunger bar. Saturation and exhaustion are left as they
                // were.
                p.setFoodLevel(20);
                p.sendMessage(ChatColor.BLUE + "You were fed!");
                return true;
            }

            else{
                // This uses the same name lookup as heal, and a null result again ends the command
                // with the offline message.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    target.setFoodLevel(20);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " has been fed!");
                    return true;
                }
                else{ //Sender is a player
                    // The player-sender case sets the food level exactly as the console case does;
                    // only the messages differ.
                    target.setFoodLevel(20);

                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " has been fed!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has fed you!");
                    return true;
                }
            }

        }
        //UPDATES GAMEMODE TO C
        if(cmd.getName().equalsIgnoreCase("gmc")){

            // Each game mode command checks its own permission node, so granting simpleaddons.gmc
            // does not allow gms, gma or gmsp.
            if(!sender.hasPermission("simpleaddons.gmc")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }


            else if(args.length == 0){

                // The mode is set on the sender; as with heal, p is known to be non-null at this
                // point.
                p.setGameMode(GameMode.CREATIVE);
                p.sendMessage(ChatColor.BLUE + "You are now in creative mode!");
                return true;

            }

            else{
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    target.setGameMode(GameMode.CREATIVE);
                    sender.sendMessage(ChatColor.BLUE + target.getName() +ChatColor.BLUE + " is now in creative mode!");
                    return true;
                }
                else{ //Sender is a player
                    target.setGameMode(GameMode.CREATIVE);
                    // The reply to a player sender uses the short gamemode c wording, while the
                    // console branch above says creative mode.
                    sender.sendMessage(ChatColor.BLUE + target.getName() +ChatColor.BLUE + " is in gamemode c now!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has updated your gamemode!");
                    return true;

                }
            }
        }
        //UPDATES GAMEMODE TO S
        if(cmd.getName().equalsIgnoreCase("gms")){

            // The survival branch mirrors the creative one, with node simpleaddons.gms.
            if(!sender.hasPermission("simpleaddons.gms")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }

            else if(args.length == 0){

                p.setGameMode(GameMode.SURVIVAL);
                p.sendMessage(ChatColor.BLUE + "You are now in survival mode!");
                return true;
            }

            else{
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    // The console changes the target's mode without the target getting a message.
                    target.setGameMode(GameMode.SURVIVAL);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " is now in survival mode!");
                    return true;
                }
                else{ //Sender is a player
                    target.setGameMode(GameMode.SURVIVAL);
                    sender.sendMessage(ChatColor.BLUE + target.getName()+ ChatColor.BLUE + " is in gamemode s now!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has updated your gamemode!");
                    return true;

                }
            }
        }
        //UPDATES GAMEMODE TO A
        if(cmd.getName().equalsIgnoreCase("gma")){

            // The adventure branch again uses its own node, simpleaddons.gma, before anything
            // else.
            if(!sender.hasPermission("simpleaddons.gma")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }


            else if(args.length == 0){

                p.setGameMode(GameMode.ADVENTURE);
                p.sendMessage(ChatColor.BLUE + "You are now in adventure mode!");
                return true;

            }

            else{
                // A target name that matches no online player leaves every mode unchanged.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    target.setGameMode(GameMode.ADVENTURE);
                    sender.sendMessage(ChatColor.BLUE + target.getName() +ChatColor.BLUE + " is now in adventure mode!");
                    return true;
                }
                else{ //Sender is a player
                    target.setGameMode(GameMode.ADVENTURE);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " is in gamemode a now!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has updated your gamemode!");
                    return true;

                }
            }
        }
        //UPDATES GAMEMODE TO SP
        if(cmd.getName().equalsIgnoreCase("gmsp")){

            // The spectator branch is the last one and uses node simpleaddons.gmsp.
            if(!sender.hasPermission("simpleaddons.gmsp")){
                sender.sendMessage(ChatColor.DARK_RED + "You do not have permission.");
                return true;
            }


            else if(args.length == 0){


                p.setGameMode(GameMode.SPECTATOR);
                p.sendMessage(ChatColor.BLUE + "You are now in spectator mode!");
                return true;
            }

            else{
                // The lookup and the three reply cases match the other mode commands, with
                // spectator as the value.
                Player target = Bukkit.getServer().getPlayer(args[0]);
                if(target == null){ //If player was not targeted/online
                    sender.sendMessage(ChatColor.DARK_RED + "Player is offline!");
                    return true;
                }
                else if(!(sender instanceof Player)){ //Sender is not a player (Console, etc)
                    target.setGameMode(GameMode.SPECTATOR);
                    sender.sendMessage(ChatColor.BLUE + target.getName() +ChatColor.BLUE + " is now in spectator mode!");
                    return true;
                }
                else{ //Sender is a player
                    target.setGameMode(GameMode.SPECTATOR);
                    sender.sendMessage(ChatColor.BLUE + target.getName() + ChatColor.BLUE + " is in gamemode sp now!");
                    target.sendMessage(ChatColor.BLUE + sender.getName() + ChatColor.BLUE + " has updated your gamemode!");
                    return true;

                }
            }
        }
       // Reached only when the command name matches none of the six branches. Returning true here
       // means Bukkit shows no usage text.
       return true;
    }
}
