<% response.sendRedirect("listaProfessori.jsf"); %>
